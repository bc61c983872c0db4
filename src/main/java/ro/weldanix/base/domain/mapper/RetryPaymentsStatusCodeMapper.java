/*
 * Turns an integer status code from a payment retry into a domain result. Five known codes map to
 * shared singleton results. Any other code becomes a GenericError that carries the code and an
 * entry name from the private code enum. That name comes from toReasonCode, which scans the enum
 * entries in declaration order and falls back to GENERIC_ERROR when nothing matches. No state is
 * kept between calls.
 */
package ro.weldanix.base.domain.mapper;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import java.util.Iterator;

import ro.weldanix.base.domain.model.Approved;
import ro.weldanix.base.domain.model.CardExpired;
import ro.weldanix.base.domain.model.ClosedCard;
import ro.weldanix.base.domain.model.GenericError;
import ro.weldanix.base.domain.model.InsufficientFunds;
import ro.weldanix.base.domain.model.Pending;
import ro.weldanix.base.domain.model.RetryPaymentsStatusCode;

public final class RetryPaymentsStatusCodeMapper {
   /**
    * For example, 19 equals CARD_EXPIRED's code and returns CardExpired.INSTANCE, while 35 passes
    * all five checks unmatched and becomes GenericError(35, "TRANSACTION_DECLINED").
    */
   public final RetryPaymentsStatusCode mapToDomain(int statusCode) {
      RetryPaymentsStatusCode result;
      if (statusCode == RetryPaymentsStatusCodeMapper.PaymentRetryResult.PENDING.getCode()) {
         result = Pending.INSTANCE;
      } else if (statusCode == RetryPaymentsStatusCodeMapper.PaymentRetryResult.APPROVED.getCode()) {
         result = Approved.INSTANCE;
      } else if (statusCode == RetryPaymentsStatusCodeMapper.PaymentRetryResult.CLOSED_CARD.getCode()) {
         result = ClosedCard.INSTANCE;
      } else if (statusCode == RetryPaymentsStatusCodeMapper.PaymentRetryResult.CARD_EXPIRED.getCode()) {
         result = CardExpired.INSTANCE;
      } else if (statusCode == RetryPaymentsStatusCodeMapper.PaymentRetryResult.INSUFFICIENT_FUNDS.getCode()) {
         result = InsufficientFunds.INSTANCE;
      } else {
         // Unknown codes such as 99 and 1000 both get the name GENERIC_ERROR, but the first
         // argument keeps the code that was passed in, so callers can still tell them apart.
         result = new GenericError(statusCode, this.toReasonCode(statusCode).name());
      }

      return result;
   }

   // Finds the entry with the given code, falling back to GENERIC_ERROR
   private final RetryPaymentsStatusCodeMapper.PaymentRetryResult toReasonCode(int statusCode) {
      Iterator iterator = RetryPaymentsStatusCodeMapper.PaymentRetryResult.getEntries().iterator();

      Object found;
      // Stops at the first entry whose code equals statusCode; the enum codes are all distinct, so
      // at most one entry can match.
      while(true) {
         if (iterator.hasNext()) {
            Object element = iterator.next();
            if (((RetryPaymentsStatusCodeMapper.PaymentRetryResult)element).getCode() != statusCode) {
               continue;
            }

            found = element;
            break;
         }

         // Reached only once the iterator is exhausted with no match, which makes the fallback
         // below apply.
         found = null;
         break;
      }

      RetryPaymentsStatusCodeMapper.PaymentRetryResult entry = (RetryPaymentsStatusCodeMapper.PaymentRetryResult)found;
      return entry == null ? RetryPaymentsStatusCodeMapper.PaymentRetryResult.GENERIC_ERROR : entry;
   }

   /**
    * Holds the numeric codes that mapToDomain compares against; GENERIC_ERROR serves both as a
    * normal entry for code 99 and as the fallback name.
    */
   private static enum PaymentRetryResult {
      PENDING(-1),
      APPROVED(0),
      CARD_HAS_RISK(16),
      CARD_NUMBER_INCORRECT(17),
      CLOSED_CARD(18),
      CARD_EXPIRED(19),
      INSUFFICIENT_FUNDS(20),
      CVV2_INCORRECT(21),
      ISSUER_UNAVAILABLE(22),
      AMOUNT_INCORRECT(32),
      CURRENCY_INCORRECT(33),
      TRANSACTION_NOT_PERMITTED(34),
      TRANSACTION_DECLINED(35),
      TRANSACTION_REJECTED_ANTI_FRAUD(36),
      TRANSACTION_DECLINED_LAW(37),
      TRANSACTION_DECLINED_GENERAL(38),
      INVALID_REQUEST(48),
      DUPLICATE_PRE_AUTH(49),
      DUPLICATE_AUTH(50),
      ONLY_CANCEL_PRE_AUTH(51),
      ONLY_CONFIRM_PRE_AUTH(52),
      ONLY_CREDIT_CONFIRMED(53),
      CREDIT_HIGHER_THAN_AUTH(54),
      CAPTURE_HIGHER_THAN_PRE_AUTH(55),
      DUPLICATE_REQUEST(56),
      GENERIC_ERROR(99);

      /**
       * Built once from values() when the enum loads, and iterated by toReasonCode.
       */
      private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
      private final int code;

      PaymentRetryResult(int code) {
         this.code = code;
      }

      public static EnumEntries getEntries() {
         return $ENTRIES;
      }

      public final int getCode() {
         return this.code;
      }
   }
}
