/*
 * Consumer with two behaviours chosen by kind. Kind 0 treats owner as an InitSaveUseCase, value as
 * an InitAction and the accepted object as a String, then stores 0 under "tsv1". Any other kind
 * treats value as a commons-io FileEntry and passes its file to the accepted
 * FileAlterationListener's onFileChange.
 */
package com.cylenia.vpn.utils.network.usecase;

import com.cylenia.vpn.action.reponse.action.InitAction;
import com.cylenia.vpn.utils.Preferences;


import java.util.function.Consumer;

import org.apache.commons.io.monitor.FileAlterationListener;
import org.apache.commons.io.monitor.FileEntry;

public final class InitSaveConsumer implements Consumer {
    public final int kind;
    public final Object owner;
    /**
     * Declared Object because kind 0 expects an InitAction here and the other kinds a FileEntry.
     * If kind and contents disagree, the casts in accept throw ClassCastException.
     */
    public final Object value;

    public InitSaveConsumer(int kind, InitSaveUseCase initSaveUseCase, Object value) {
        this.kind = kind;
        this.owner = initSaveUseCase;
        this.value = value;
    }

    @Override
    public final Consumer andThen(Consumer consumer) {
        switch (this.kind) {
            default:
                return Consumer.super.andThen(consumer);
        }
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i != 0) {
            FileEntry fileEntry = (FileEntry) this.value;
            ((FileAlterationListener) obj).onFileChange(fileEntry.getFile());
            return;
        }
        InitSaveUseCase initSaveUseCase = (InitSaveUseCase) this.owner;
        InitAction initAction = (InitAction) this.value;
        String str = (String) obj;
        initSaveUseCase.getClass();
        initAction.getClass();
        initSaveUseCase.preferences.getClass();
        Preferences.putLong2(0L, "tsv1");
    }
}
