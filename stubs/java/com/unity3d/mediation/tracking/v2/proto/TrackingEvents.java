// Stand-in for the Unity Mediation SDK (no registry serves it), written from its callers.
package com.unity3d.mediation.tracking.v2.proto;

/** Plain classes standing for the protobuf tracking messages; they encode to no bytes. */
public final class TrackingEvents {
    public static class Event {
        public byte[] toByteArray() {
            return new byte[0];
        }
    }

    public static final class AdUnitEvent extends Event {
        public static final class Builder {
            public AdUnitEvent build() {
                return new AdUnitEvent();
            }
        }
    }

    public static final class InitializationEvent extends Event {
        public static final class Builder {
            public InitializationEvent build() {
                return new InitializationEvent();
            }
        }
    }

    public static final class LineItemEvent extends Event {
        public static final class Builder {
            public LineItemEvent build() {
                return new LineItemEvent();
            }
        }
    }

    public static final class WaterfallEvent extends Event {
        public static final class Builder {
            public WaterfallEvent build() {
                return new WaterfallEvent();
            }
        }
    }
}
