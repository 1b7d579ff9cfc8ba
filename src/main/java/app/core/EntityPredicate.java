/*
 * Tests objects against one of the kinds 0 to 13, mostly event classes, so listeners can pick out
 * the events they handle. The kind is fixed at construction and apply does the work. test calls
 * apply for every kind, and and, negate and or fall back to the default Predicate versions for
 * every kind. Kinds 0 to 7 first require an EventSource. The named constants are shared instances,
 * and several names reuse one kind, so those names test alike.
 */
package app.core;

import events.Event;
import events.EventSource;
import events.GameStartedEvent;
import events.PauseEvent;
import events.PlayAgainEvent;
import events.ProfileEvent;
import events.ResumeEvent;
import events.ShareEvent;
import events.StatusUpdateEvent;
import events.ThemeChanged;
import java.util.function.Predicate;

public final class EntityPredicate implements Predicate<Object> {
    /**
     * FIRST to EIGHTH carry kinds 0 to 7, the ones held to the EventSource check in apply.
     */
    public static final EntityPredicate FIRST = new EntityPredicate(0);
    public static final EntityPredicate SECOND = new EntityPredicate(1);
    public static final EntityPredicate THIRD = new EntityPredicate(2);
    public static final EntityPredicate FOURTH = new EntityPredicate(3);
    public static final EntityPredicate FIFTH = new EntityPredicate(4);
    public static final EntityPredicate SIXTH = new EntityPredicate(5);
    public static final EntityPredicate SEVENTH = new EntityPredicate(6);
    public static final EntityPredicate EIGHTH = new EntityPredicate(7);
    /**
     * These four are the same objects as FIRST to FOURTH, not new ones, so == treats TEXT_BUTTON
     * and FIRST as equal.
     */
    public static final EntityPredicate TEXT_BUTTON = FIRST;
    public static final EntityPredicate IMAGE_BUTTON = SECOND;
    public static final EntityPredicate ICON_WIDGET = THIRD;
    public static final EntityPredicate PURCHASE = FOURTH;
    // Theme changes: styles are built anew (READY) and colours reapplied.
    public static final EntityPredicate READY = new EntityPredicate(8);
    /**
     * DISPLAY and the three colour constants are separate objects of kind 8, so they match exactly
     * what READY matches, ThemeChanged, yet are not == to it.
     */
    public static final EntityPredicate DISPLAY = new EntityPredicate(8);
    public static final EntityPredicate LABEL_COLORS = new EntityPredicate(8);
    public static final EntityPredicate TEXT_BUTTON_COLORS = new EntityPredicate(8);
    public static final EntityPredicate IMAGE_BUTTON_COLORS = new EntityPredicate(8);
    /**
     * STARTUP matches GameStartedEvent, STANDARD any Event, and ANY every object, null included.
     */
    public static final EntityPredicate STARTUP = new EntityPredicate(9);
    public static final EntityPredicate STANDARD = new EntityPredicate(10);
    public static final EntityPredicate ANY = new EntityPredicate(11);
    // Any event, and nothing that is not one (the setup pages' and coin store's listeners).
    public static final EntityPredicate INSTANCE = STANDARD;
    public static final EntityPredicate PAUSE = new EntityPredicate(12);
    public static final EntityPredicate RESUME = new EntityPredicate(13);
    /**
     * Selects the branch taken in apply and never changes after construction.
     */
    public final int kind;

    public EntityPredicate(int kind) {
        this.kind = kind;
    }

    /**
     * Kinds 0, 1, 2 and 4 all accept only StatusUpdateEvent. Kinds 5 and 7 accept only ShareEvent,
     * since 7 has no case of its own and falls to default like any kind above 13. Null fails every
     * kind but 11. For example, PURCHASE (kind 3) given a String stops at the EventSource guard
     * with false. Given a ProfileEvent that is an EventSource, it returns true.
     */
    public final boolean apply(Object entity) {
        // Kinds 0 to 7 name EventSource types, so anything else is none of them.
        if (this.kind < 8 && !(entity instanceof EventSource))
            return false;
        switch (this.kind) {
            case 0:
                return entity instanceof StatusUpdateEvent;
            case 1:
                return entity instanceof StatusUpdateEvent;
            case 2:
                return entity instanceof StatusUpdateEvent;
            case 3:
                Event gameEvent = (Event) entity;
                return gameEvent instanceof ProfileEvent;
            case 4:
                return entity instanceof StatusUpdateEvent;
            case 5:
                return (Event) entity instanceof ShareEvent;
            case 6:
                return entity instanceof PlayAgainEvent;
            case 8:
                return entity instanceof ThemeChanged;
            case 9:
                return entity instanceof GameStartedEvent;
            case 10:
                return entity instanceof Event;
            case 11:
                return true;
            case 12:
                return entity instanceof PauseEvent;
            case 13:
                return entity instanceof ResumeEvent;
            default:
                return (Event) entity instanceof ShareEvent;
        }
    }

    @Override
    public boolean test(Object entity) {
        switch (this.kind) {
            case 0:
                return this.apply(entity);
            case 1:
                return this.apply(entity);
            case 2:
                return this.apply(entity);
            case 3:
                return this.apply(entity);
            case 4:
                return this.apply(entity);
            case 5:
                return this.apply(entity);
            case 6:
                return this.apply(entity);
            default:
                return this.apply(entity);
        }
    }

    @Override
    public Predicate<Object> and(Predicate<? super Object> there) {
        switch (this.kind) {
            case 0:
                return Predicate.super.and(there);
            case 1:
                return Predicate.super.and(there);
            case 2:
                return Predicate.super.and(there);
            case 3:
                return Predicate.super.and(there);
            case 4:
                return Predicate.super.and(there);
            case 5:
                return Predicate.super.and(there);
            case 6:
                return Predicate.super.and(there);
            default:
                return Predicate.super.and(there);
        }
    }

    @Override
    public Predicate<Object> negate() {
        switch (this.kind) {
            case 0:
                return Predicate.super.negate();
            case 1:
                return Predicate.super.negate();
            case 2:
                return Predicate.super.negate();
            case 3:
                return Predicate.super.negate();
            case 4:
                return Predicate.super.negate();
            case 5:
                return Predicate.super.negate();
            case 6:
                return Predicate.super.negate();
            default:
                return Predicate.super.negate();
        }
    }

    @Override
    public Predicate<Object> or(Predicate<? super Object> there) {
        switch (this.kind) {
            case 0:
                return Predicate.super.or(there);
            case 1:
                return Predicate.super.or(there);
            case 2:
                return Predicate.super.or(there);
            case 3:
                return Predicate.super.or(there);
            case 4:
                return Predicate.super.or(there);
            case 5:
                return Predicate.super.or(there);
            case 6:
                return Predicate.super.or(there);
            default:
                return Predicate.super.or(there);
        }
    }
}
