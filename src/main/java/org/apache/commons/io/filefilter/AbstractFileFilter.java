/*
 * Base filter usable both for File listings and Path walks: accept(Path, attributes) turns the
 * boolean File test into one of two FileVisitResult values, and the visitor callbacks send files
 * and directories through it. Subclasses supply the test.
 */
package org.apache.commons.io.filefilter;

import java.util.Objects;

import java.io.File;
import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;

import org.apache.commons.io.file.PathVisitor;
import org.apache.commons.io.function.IOSupplier;

public abstract class AbstractFileFilter implements IOFileFilter, PathVisitor {

    /**
     * Appends the elements separated by commas with no trailing comma, e.g. {"a", "b"} gives
     * "a,b"; an empty array appends nothing.
     */
    public static void c(final StringBuilder builder, final Object[] array) {
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                builder.append(",");
            }
            builder.append(array[i]);
        }
    }

    /**
     * An IOException from the supplier is swallowed and becomes TERMINATE, ending the walk.
     */
    public static FileVisitResult d(final IOSupplier<FileVisitResult> future) {
        try {
            return future.get();
        } catch (final IOException ignored) {
            return FileVisitResult.TERMINATE;
        }
    }

    /**
     * Result for a rejected path; a holds the one for an accepted path, and the defaults are
     * CONTINUE and TERMINATE.
     */
    public final FileVisitResult b;
    public final FileVisitResult a;

    public AbstractFileFilter() {
        this(FileVisitResult.CONTINUE, FileVisitResult.TERMINATE);
    }

    public AbstractFileFilter(final FileVisitResult trueResult, final FileVisitResult falseResult) {
        this.a = trueResult;
        this.b = falseResult;
    }

    @Override
    public FileVisitResult accept(final Path path, final BasicFileAttributes attributes) {
        // A null path counts as rejected. The answer is one of the fields set in the
        // constructor.
        return e(path != null && accept(path.toFile()));
    }

    /**
     * Each of the two File accept methods delegates to the other, so a subclass has to override at
     * least one of them.
     */
    @Override
    public boolean accept(final File file) {
        return accept(Objects.requireNonNull(file, "file").getParentFile(), file.getName());
    }

    @Override
    public boolean accept(final File dir, final String name) {
        return accept(new File(dir, Objects.requireNonNull(name, "name")));
    }

    /**
     * Builds an AndFileFilter holding this filter and then the given one; a null argument throws
     * NullPointerException.
     */
    public final IOFileFilter b(final IOFileFilter fileFilter) {
        final AndFileFilter andFilter = new AndFileFilter(new ArrayList<>(2));
        andFilter.addFileFilter(this);
        andFilter.addFileFilter(Objects.requireNonNull(fileFilter, "fileFilter"));
        return andFilter;
    }

    public final FileVisitResult e(final boolean accepted) {
        return accepted ? a : b;
    }

    @Override
    public FileVisitResult visitFile(final Path path, final BasicFileAttributes attributes) throws IOException {
        return accept(path, attributes);
    }

    @Override
    public boolean matches(final Path path) {
        // A path matches unless the result is TERMINATE; with the default results a rejection
        // gives TERMINATE and so false, but a filter built with SKIP_SUBTREE as its false result
        // would count rejected paths as matches.
        return accept(path, null) != FileVisitResult.TERMINATE;
    }

    @Override
    public final FileVisitResult postVisitDirectory(final Path dir, final IOException exc) {
        Objects.requireNonNull(dir);
        return FileVisitResult.CONTINUE;
    }

    @Override
    public final FileVisitResult preVisitDirectory(final Path dir, final BasicFileAttributes attributes) {
        // Directories go through the same test, so with the default results a rejected directory
        // ends the whole walk.
        return accept(dir, attributes);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public final FileVisitResult visitFileFailed(final Path file, final IOException exc) {
        Objects.requireNonNull(file);
        return FileVisitResult.CONTINUE;
    }
}
