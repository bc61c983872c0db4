/*
 * Turns user intents from the feedback screen into state changes, one-shot effects and navigation
 * results. handleIntent is the single entry point: rating and comment edits rewrite FeedbackState
 * through updateState, while submit clicks go through handleSubmit, which either opens a
 * confirmation dialog or calls submitFeedback. ThanksEffect travels on effectFlow, and dialogs,
 * errors and back navigation travel on navigationEventFlow, so the screen must collect both flows
 * to see them.
 */
package app.feedback.compose

import ro.weldanix.R
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.core.launchCoroutine
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import app.viewmodel2.BaseViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.ui.feedback.FeedbackState

@StabilityInferred(parameters = 0)
class FeedbackViewModel(
    private val userRepository: UserRepository
) : BaseViewModel<FeedbackState>(FeedbackState()) {
    var uiState: StateFlow<FeedbackState> = createUiState()
        private set

    /**
     * No replay and one extra slot, and tryEmit's result is ignored, so an effect emitted with no
     * collector, or while the slot is still full, is lost.
     */
    private val effects = MutableSharedFlow<FeedbackIntent>(extraBufferCapacity = 1)
    val effectFlow: SharedFlow<FeedbackIntent> = effects.asSharedFlow()

    /**
     * Buffered the same way as effects, with the same loss when nothing is collecting.
     */
    private val navigationEvents = MutableSharedFlow<FeedbackResult>(extraBufferCapacity = 1)
    val navigationEventFlow: SharedFlow<FeedbackResult> = navigationEvents.asSharedFlow()

    /**
     * Forwards lifecycle events, including those wrapped in OnLifecycleEvent intents, to the base
     * class handler.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        super.handleLifecycleEvent(event)
    }

    fun handleIntent(intent: FeedbackEvent) {
        when (intent) {
            is OnLifecycleEvent -> onLifecycleEvent(intent.event)
            RequestThanksIntent -> emitEffect(ThanksEffect)
            CloseIntent -> emitNavigation(NavigateBack)
            is SetRatingIntent -> updateState { it.withRating(intent.rating) }
            is SetCommentIntent -> updateState { it.withComment(intent.comment) }
            is OnSubmitClick -> handleSubmit(intent.rating, intent.comment, intent.forceSubmit)
            is OnLowRatingDialogNegativeButtonClick -> submitFeedback(intent.rating, intent.comment)
            BackIntent -> emitNavigation(NavigateBack)
        }
    }

    /**
     * Ratings below 1 disable submission, e.g. 0.5 gives isSubmitButtonEnabled false, 1.0 gives true.
     */
    private fun FeedbackState.withRating(rating: Float): FeedbackState =
        copy(rating = rating, isSubmitButtonEnabled = rating >= 1f)

    private fun FeedbackState.withComment(comment: String): FeedbackState =
        copy(comment = comment)

    /**
     * Low ratings need either a comment or forceSubmit: rating 2.0 with an empty comment and
     * forceSubmit false opens the prompt, the same rating with comment "slow" submits, and 3.0
     * submits even with an empty comment.
     */
    private fun handleSubmit(rating: Float, comment: String, forceSubmit: Boolean) {
        if (rating <= 2f) {
            if (comment.isEmpty() && !forceSubmit) {
                showProceedPrompt()
            } else {
                submitFeedback(rating, comment)
            }
        } else {
            submitFeedback(rating, comment)
        }
    }

    /**
     * Records in state that the dialog is shown, then asks the screen to display it; the
     * OnLowRatingDialogNegativeButtonClick intent submits without checking rating or comment
     * again.
     */
    private fun showProceedPrompt() {
        updateState { it.copy(lowRatingDialogShown = true) }
        emitNavigation(
            ShowDialogEffect(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    title = DialogText.ResourceText(R.string.home_feedback_low_rating_title),
                    message = DialogText.ResourceText(R.string.home_feedback_low_rating_message),
                    negativeButtonText = DialogText.ResourceText(R.string.global_no),
                    positiveButtonText = DialogText.ResourceText(R.string.cancel)
                )
            )
        )
    }

    /**
     * Clears the spinner set by submitFeedback before asking the screen to show the connection
     * error dialog.
     */
    private fun showErrorState() {
        updateState { it.copy(showLoading = false) }
        emitNavigation(
            ShowErrorEffect(
                DialogArgs(
                    type = ActionResult.Error,
                    headerIconResId = R.drawable.ic_warning,
                    title = DialogText.ResourceText(R.string.error),
                    message = DialogText.ResourceText(R.string.connection_error_dialog_message)
                )
            )
        )
    }

    /**
     * Loading is set before the repository call and cleared when the call ends.
     */
    private fun submitFeedback(rating: Float, comment: String) {
        launchCoroutine {
            // Success thanks the user; failure shows the error state.
            runCatching {
                // State changes go through runOnMain while the repository call runs in the
                // launched coroutine; an exception at any step skips the remaining steps, so the
                // success state is set only after the call returns.
                runOnMain { updateState { it.copy(showLoading = true) } }
                userRepository.submitFeedback(rating, comment)
                runOnMain {
                    updateState { it.copy(showLoading = false) }
                    emitEffect(ThanksEffect)
                }
            }.onFailure {
                runOnMain { showErrorState() }
            }
        }
    }

    private fun emitEffect(effect: FeedbackIntent) {
        effects.tryEmit(effect)
    }

    private fun emitNavigation(result: FeedbackResult) {
        navigationEvents.tryEmit(result)
    }

    /**
     * Builds the next state from the current one; every state edit in this class goes through
     * here.
     */
    private fun updateState(transform: (FeedbackState) -> FeedbackState) {
        setState(transform(readCurrentState()))
    }

    /**
     * If the base state holds something other than a FeedbackState, a fresh default FeedbackState
     * is used as the starting point instead.
     */
    private fun readCurrentState(): FeedbackState =
        stateFlow.value as? FeedbackState ?: FeedbackState()
}
