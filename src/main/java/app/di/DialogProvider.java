/*
 * For id 0, builds a SoundSetConfig listing eleven sound-set entries; for any other id, returns a
 * new empty SimpleCache. Both paths null-check the AppModule first. The id 0 entries are fixed:
 * one with an empty name and no events, then ten with two-letter names that each hold the CHECK
 * event, with Vi also holding CAPTURED and NO_MOVE. Every entry passes 0 as its second argument,
 * and a new config is built on each call.
 */
package app.di;

import javax.inject.Provider;

import cache.SimpleCache;
import app.screen.SoundSetConfig;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;

import java.util.Objects;

public final class DialogProvider implements Provider {

    public final int id;
    public final AppModule module;

    public DialogProvider(AppModule module, int id) {
        this.id = id;
        this.module = module;
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                {
                    Objects.requireNonNull(module);
                    // The first entry has an empty name and an empty event set, and it is placed
                    // first in the list.
                    ImmutableSet<SoundSetConfig.SoundEvent> emptySet = ImmutableSet.of();
                    SoundSetConfig.SoundSetEntry root = new SoundSetConfig.SoundSetEntry("", 0, emptySet);
                    // The same CHECK constant is reused in the event set of every named entry.
                    SoundSetConfig.SoundEvent check = SoundSetConfig.SoundEvent.CHECK;
                    ImmutableSet<SoundSetConfig.SoundEvent> enEvents = ImmutableSet.of(check);
                    SoundSetConfig.SoundSetEntry en = new SoundSetConfig.SoundSetEntry("En", 0, enEvents);
                    // Vi is the only entry with more than one event; ImmutableSet.of keeps
                    // insertion order, so CHECK comes first.
                    ImmutableSet<SoundSetConfig.SoundEvent> viEvents = ImmutableSet.of(check,
                                           SoundSetConfig.SoundEvent.CAPTURED,
                                           SoundSetConfig.SoundEvent.NO_MOVE);
                    SoundSetConfig.SoundSetEntry vi = new SoundSetConfig.SoundSetEntry("Vi", 0, viEvents);
                    ImmutableSet<SoundSetConfig.SoundEvent> jaEvents = ImmutableSet.of(check);
                    SoundSetConfig.SoundSetEntry ja = new SoundSetConfig.SoundSetEntry("Ja", 0, jaEvents);
                    ImmutableSet<SoundSetConfig.SoundEvent> zhEvents = ImmutableSet.of(check);
                    SoundSetConfig.SoundSetEntry zh = new SoundSetConfig.SoundSetEntry("Zh", 0, zhEvents);
                    ImmutableSet<SoundSetConfig.SoundEvent> koEvents = ImmutableSet.of(check);
                    SoundSetConfig.SoundSetEntry ko = new SoundSetConfig.SoundSetEntry("Ko", 0, koEvents);
                    ImmutableSet<SoundSetConfig.SoundEvent> frEvents = ImmutableSet.of(check);
                    SoundSetConfig.SoundSetEntry fr = new SoundSetConfig.SoundSetEntry("Fr", 0, frEvents);
                    ImmutableSet<SoundSetConfig.SoundEvent> esEvents = ImmutableSet.of(check);
                    SoundSetConfig.SoundSetEntry es = new SoundSetConfig.SoundSetEntry("Es", 0, esEvents);
                    ImmutableSet<SoundSetConfig.SoundEvent> ptEvents = ImmutableSet.of(check);
                    SoundSetConfig.SoundSetEntry pt = new SoundSetConfig.SoundSetEntry("Pt", 0, ptEvents);
                    ImmutableSet<SoundSetConfig.SoundEvent> ruEvents = ImmutableSet.of(check);
                    SoundSetConfig.SoundSetEntry ru = new SoundSetConfig.SoundSetEntry("Ru", 0, ruEvents);
                    ImmutableSet<SoundSetConfig.SoundEvent> deEvents = ImmutableSet.of(check);
                    // ImmutableList.of keeps the given order, so the empty-named entry sits at
                    // index 0 and De last at index 10; ImmutableList.of rejects null elements.
                    ImmutableList<SoundSetConfig.SoundSetEntry> entries = ImmutableList.of(root, en, vi, ja, zh, ko, fr, es, pt, ru,
                            new SoundSetConfig.SoundSetEntry("De", 0, deEvents));
                    return new SoundSetConfig(entries);
                }
            default:
                {
                    Objects.requireNonNull(module);
                    return new SimpleCache<>();
                }
        }
    }
}
