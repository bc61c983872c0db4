/*
 * Data-free PaymentsSheetEvent: the private constructor leaves INSTANCE as the only instance, and
 * equals matches any object of this class.
 */
package app.payments;

public final class OnDeletePaymentConfirmationNegativeButtonClick extends PaymentsSheetEvent {
    public static final OnDeletePaymentConfirmationNegativeButtonClick INSTANCE = new OnDeletePaymentConfirmationNegativeButtonClick();

    private OnDeletePaymentConfirmationNegativeButtonClick() {
        super(null);
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof OnDeletePaymentConfirmationNegativeButtonClick);
    }

    @Override
    public int hashCode() {
        // A constant hash stays consistent with equals, which treats every instance of this class
        // as equal.
        return 1096061796;
    }

    @Override
    public String toString() {
        return "OnDeletePaymentConfirmationNegativeButtonClick";
    }
}
