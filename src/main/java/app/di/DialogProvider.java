package app.di;

import app.cache.SimpleCache;
import app.screen.SoundSetConfig;

import b7.b1_2;
import b7.h0_2;
import b7.i1_2;

import java.util.Objects;

public final class DialogProvider implements ue.a_2 {

    public final int id;
    public final AppModule module;

    public DialogProvider(AppModule module, int id) {
        this.id = id;
        this.module = module;
    }

    /**
     * Id 0 builds a new SoundSetConfig on every call; any other id returns a new empty cache.
     */
    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    Objects.requireNonNull(module);
                    int ignored = h0_2.n;
                    b1_2 emptySet = b1_2.u;
                    // The unnamed root entry with no events goes first in the list.
                    SoundSetConfig.SoundSetEntry root = new SoundSetConfig.SoundSetEntry("", 0, emptySet);
                    SoundSetConfig.SoundEvent check = SoundSetConfig.SoundEvent.CHECK;
                    i1_2 enEvents = new i1_2<>(check);
                    SoundSetConfig.SoundSetEntry en = new SoundSetConfig.SoundSetEntry("En", 0, enEvents);
                    // Vi alone also reacts to CAPTURED and NO_MOVE; every other language entry
                    // holds only CHECK.
                    h0_2 viEvents = h0_2.v(check,
                                           SoundSetConfig.SoundEvent.CAPTURED,
                                           SoundSetConfig.SoundEvent.NO_MOVE);
                    SoundSetConfig.SoundSetEntry vi = new SoundSetConfig.SoundSetEntry("Vi", 0, viEvents);
                    i1_2 jaEvents = new i1_2<>(check);
                    SoundSetConfig.SoundSetEntry ja = new SoundSetConfig.SoundSetEntry("Ja", 0, jaEvents);
                    i1_2 zhEvents = new i1_2<>(check);
                    SoundSetConfig.SoundSetEntry zh = new SoundSetConfig.SoundSetEntry("Zh", 0, zhEvents);
                    i1_2 koEvents = new i1_2<>(check);
                    SoundSetConfig.SoundSetEntry ko = new SoundSetConfig.SoundSetEntry("Ko", 0, koEvents);
                    i1_2 frEvents = new i1_2<>(check);
                    SoundSetConfig.SoundSetEntry fr = new SoundSetConfig.SoundSetEntry("Fr", 0, frEvents);
                    i1_2 esEvents = new i1_2<>(check);
                    SoundSetConfig.SoundSetEntry es = new SoundSetConfig.SoundSetEntry("Es", 0, esEvents);
                    i1_2 ptEvents = new i1_2<>(check);
                    SoundSetConfig.SoundSetEntry pt = new SoundSetConfig.SoundSetEntry("Pt", 0, ptEvents);
                    i1_2 ruEvents = new i1_2<>(check);
                    SoundSetConfig.SoundSetEntry ru = new SoundSetConfig.SoundSetEntry("Ru", 0, ruEvents);
                    i1_2 deEvents = new i1_2<>(check);
                    // Entry order is root, En, Vi, Ja, Zh, Ko, Fr, Es, Pt, Ru, De.
                    b7.y_2 entries = b7.y_2.A(root, en, vi, ja, zh, ko, fr, es, pt, ru,
                            new SoundSetConfig.SoundSetEntry("De", 0, deEvents));
                    return new SoundSetConfig(entries);
                }
            default:
                {
                    // No module state is read; the module is only null-checked.
                    Objects.requireNonNull(module);
                    return new SimpleCache<>();
                }
        }
    }
}
