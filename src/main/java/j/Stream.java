/*
 * Declares the stream interface for object elements in the j$.util.stream package. Intermediate
 * operations such as filter, map and sorted chain into a pipeline, and terminal operations such as
 * collect, reduce and forEach consume it. Only the four static factories have bodies, and each one
 * wraps a spliterator through StreamSupport or an array helper. Every other method is abstract and
 * left to implementing classes.
 */
package j$.util.stream;

import j$.util.DesugarArrays;
import j$.util.Objects;
import j$.util.Optional;
import j$.util.Spliterators;

import java.util.Comparator;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

public interface Stream<T> extends BaseStream<T, Stream<T>> {
  /**
   * Null inputs fail at once, and the result is parallel if either input is. Closing the result
   * runs the close handlers of both inputs.
   */
  static <T> Stream<T> concat(Stream<? extends T> first, Stream<? extends T> second) {
    Objects.requireNonNull(first);
    Objects.requireNonNull(second);
    Streams.ConcatSpliterator.OfRef spliterator =
        new Streams.ConcatSpliterator.OfRef(first.spliterator(), second.spliterator());
    return (Stream)
        StreamSupport.stream(spliterator, first.isParallel() || second.isParallel())
            .onClose(Streams.composedClose(first, second));
  }

  static <T> Stream<T> empty() {
    // The result is sequential and has no elements, so count gives 0 and findFirst gives an empty
    // Optional.
    return StreamSupport.stream(Spliterators.emptySpliterator(), false);
  }

  static <T> Stream<T> generate(Supplier<? extends T> supplier) {
    Objects.requireNonNull(supplier);
    StreamSpliterators$InfiniteSupplyingSpliterator.OfRef spliterator =
        new StreamSpliterators$InfiniteSupplyingSpliterator.OfRef(Long.MAX_VALUE, supplier);
    return StreamSupport.stream(spliterator, false);
  }

  static <T> Stream<T> of(T... values) {
    return DesugarArrays.stream(values);
  }

  boolean allMatch(Predicate<? super T> predicate);

  boolean anyMatch(Predicate<? super T> predicate);

  <R, A> R collect(Collector<? super T, A, R> collector);

  /**
   * The supplier makes a container, the accumulator adds each element, and the combiner merges
   * containers from parallel splits.
   */
  Object collect(Supplier supplier, BiConsumer accumulator, BiConsumer combiner);

  long count();

  Stream distinct();

  Stream<T> filter(Predicate<? super T> predicate);

  Optional findAny();

  Optional<T> findFirst();

  <R> Stream<R> flatMap(Function<? super T, ? extends Stream<? extends R>> function);

  DoubleStream flatMapToDouble(Function function);

  IntStream flatMapToInt(Function function);

  LongStream flatMapToLong(Function function);

  void forEach(Consumer<? super T> consumer);

  void forEachOrdered(Consumer consumer);

  Stream<T> limit(long maxSize);

  <R> Stream<R> map(Function<? super T, ? extends R> function);

  DoubleStream mapToDouble(ToDoubleFunction toDoubleFunction);

  IntStream mapToInt(ToIntFunction toIntFunction);

  LongStream mapToLong(ToLongFunction toLongFunction);

  Optional<T> max(Comparator<? super T> comparator);

  Optional<T> min(Comparator<? super T> comparator);

  boolean noneMatch(Predicate predicate);

  Stream peek(Consumer consumer);

  Optional reduce(BinaryOperator binaryOperator);

  /**
   * The identity must be neutral for the combiner, which merges partial results when the stream
   * runs in parallel.
   */
  Object reduce(Object identity, BiFunction accumulator, BinaryOperator combiner);

  Object reduce(Object identity, BinaryOperator binaryOperator);

  Stream<T> skip(long n);

  Stream sorted();

  Stream sorted(Comparator comparator);

  Object[] toArray();

  Object[] toArray(IntFunction generator);
}
