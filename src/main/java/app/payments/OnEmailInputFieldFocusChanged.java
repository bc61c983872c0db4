/*
 * PaymentsSheetEvent carrying one focus flag; equals, hashCode and toString all derive from that
 * flag, so two events with the same flag compare equal.
 */
package app.payments;

public final class OnEmailInputFieldFocusChanged extends PaymentsSheetEvent {
    private final boolean isFocused;

    public OnEmailInputFieldFocusChanged(boolean isFocused) {
        super(null);
        this.isFocused = isFocused;
    }

    public final boolean isFocused() {
        return this.isFocused;
    }

    @Override
    public boolean equals(Object obj) {
        // Events built with true and false differ, while two built with true are equal and share
        // Boolean.hashCode(true).
        return this == obj || ((obj instanceof OnEmailInputFieldFocusChanged) && this.isFocused == ((OnEmailInputFieldFocusChanged) obj).isFocused);
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.isFocused);
    }

    @Override
    public String toString() {
        return "OnEmailInputFieldFocusChanged(isFocused=" + this.isFocused + ")";
    }
}
