package app.core;

import app.event.EventSource;
import app.event.GameEvent;
import app.event.PlayAgainEvent;
import app.event.ProfileEvent;
import app.event.ShareEvent;
import app.event.StatusUpdateEvent;
import app.function.Filter;
import app.screen.MenuScreen;
import j$.util.function.Predicate;

/**
 * Filters entities by event type, chosen by kind (0 to 7). Some kinds test the same type as
 * others.
 */
public final class EntityPredicate implements Filter {
    public static final EntityPredicate FIRST = new EntityPredicate(0);
    public static final EntityPredicate SECOND = new EntityPredicate(1);
    public static final EntityPredicate THIRD = new EntityPredicate(2);
    public static final EntityPredicate FOURTH = new EntityPredicate(3);
    public static final EntityPredicate FIFTH = new EntityPredicate(4);
    public static final EntityPredicate SIXTH = new EntityPredicate(5);
    public static final EntityPredicate SEVENTH = new EntityPredicate(6);
    public static final EntityPredicate EIGHTH = new EntityPredicate(7);
    public final int kind;

    public EntityPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean apply(Object entity) {
        switch (this.kind) {
            case 0:
                return (EventSource) entity instanceof StatusUpdateEvent;
            case 1:
                return (EventSource) entity instanceof StatusUpdateEvent;
            case 2:
                return (EventSource) entity instanceof StatusUpdateEvent;
            case 3:
                // Casts before the type test, so a non-GameEvent throws here.
                GameEvent gameEvent = (GameEvent) entity;
                // reading the field makes sure MenuScreen is initialized
                int menuNone = MenuScreen.NONE;
                return gameEvent instanceof ProfileEvent;
            case 4:
                return (EventSource) entity instanceof StatusUpdateEvent;
            case 5:
                return (GameEvent) entity instanceof ShareEvent;
            case 6:
                return (EventSource) entity instanceof PlayAgainEvent;
            default:
                return (GameEvent) entity instanceof ShareEvent;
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
    public Predicate and(Predicate there) {
        switch (this.kind) {
            case 0:
                return Filter.super.and(there);
            case 1:
                return Filter.super.and(there);
            case 2:
                return Filter.super.and(there);
            case 3:
                return Filter.super.and(there);
            case 4:
                return Filter.super.and(there);
            case 5:
                return Filter.super.and(there);
            case 6:
                return Filter.super.and(there);
            default:
                return Filter.super.and(there);
        }
    }

    @Override
    public Predicate negate() {
        switch (this.kind) {
            case 0:
                return Filter.super.negate();
            case 1:
                return Filter.super.negate();
            case 2:
                return Filter.super.negate();
            case 3:
                return Filter.super.negate();
            case 4:
                return Filter.super.negate();
            case 5:
                return Filter.super.negate();
            case 6:
                return Filter.super.negate();
            default:
                return Filter.super.negate();
        }
    }

    @Override
    public Predicate or(Predicate there) {
        switch (this.kind) {
            case 0:
                return Filter.super.or(there);
            case 1:
                return Filter.super.or(there);
            case 2:
                return Filter.super.or(there);
            case 3:
                return Filter.super.or(there);
            case 4:
                return Filter.super.or(there);
            case 5:
                return Filter.super.or(there);
            case 6:
                return Filter.super.or(there);
            default:
                return Filter.super.or(there);
        }
    }
}
