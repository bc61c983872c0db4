/*
 * Immutable record of when a message was rejected and why. It is created through a Builder that
 * defaults to timestamp 0 and REASON_UNKNOWN. Each reason carries a fixed integer through
 * NumberedEnum.
 */
package events;

import encoding.NumberedEnum;

public final class RejectionInfo {
    private static final RejectionInfo DEFAULT = new Builder().build();

    private final RejectReason reason;

    private final long timestamp;

    /**
     * Each constant's number is set explicitly, not taken from its ordinal. Reordering the
     * constants therefore leaves the numbers unchanged, but editing a number changes how that
     * reason is encoded.
     */
    public enum RejectReason implements NumberedEnum {
        REASON_UNKNOWN(0),
        MESSAGE_TOO_OLD(1),
        CACHE_FULL(2),
        PAYLOAD_TOO_BIG(3),
        MAX_RETRIES_REACHED(4),
        INVALID_PAYLOD(5),
        SERVER_ERROR(6);

        private final int number;

        RejectReason(int number) {
            this.number = number;
        }

        /**
         * Returns the fixed code, for example 6 for SERVER_ERROR.
         */
        @Override
        public final int getNumber() {
            return this.number;
        }
    }

    RejectionInfo(long timestamp, RejectReason rejectReason) {
        this.timestamp = timestamp;
        this.reason = rejectReason;
    }

    public static Builder builder() {
        return new Builder();
    }

    public final RejectReason getReason() {
        return this.reason;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public static final class Builder {
        private RejectReason reason;
        private long timestamp;

        /**
         * A RejectionInfo built without setters therefore has timestamp 0 and reason
         * REASON_UNKNOWN, matching DEFAULT.
         */
        Builder() {
            this.timestamp = 0;
            this.reason = RejectReason.REASON_UNKNOWN;
        }

        public RejectionInfo build() {
            return new RejectionInfo(this.timestamp, this.reason);
        }

        public Builder setReason(RejectReason rejectReason) {
            this.reason = rejectReason;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }
    }
}
