/*
 * Renders a chat screen with Jetpack Compose: a toolbar, a message list anchored to the bottom,
 * and a text input with a send button. ChatScreen reads ChatState from the view model's state flow
 * and passes it to ChatContent. ChatContent turns toolbar clicks, lifecycle events and sent text
 * into ChatIntent values and hands them back to handleIntent. Navigation back happens only when
 * the view model emits NavigateBackEffect. The list compares each message with the next to decide
 * whether to draw an avatar and a timestamp row, and after a send it animates to item 0, which
 * sits at the bottom because the list is reversed.
 */
package ui.chat

import android.content.res.Configuration
import android.graphics.Bitmap
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Send
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.addresssearch.AppButtons.StarOutlinedTextField
import app.ui.buttons.IconButtonDefaults
import app.ui.buttons.IconButtonSize
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.StarSurface
import app.ui.listitems.Toolbar
import app.ui.listitems.ToolbarDefaults
import app.ui.listitems.ToolbarIcon
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.launch
import ro.weldanix.R
import ro.weldanix.base.domain.model.MessageAuthor
import ro.weldanix.base.domain.model.OrderMessage
import ro.weldanix.ui.chat.ChatState
import ui.theme.driverBubbleShape
import ui.theme.iconColor
import ui.theme.labelMediumText
import ui.theme.labelXSmallText
import ui.theme.paragraphMediumText
import ui.theme.timestampColor
import ui.theme.userBubbleShape

/**
 * Connects the view model to the stateless ChatContent: state flows down as ChatState, user
 * actions flow up through handleIntent, and one-off effects are handled here because they need the
 * NavController.
 */
@Composable
fun ChatScreen(
    viewModel: ChatViewModel,
    navController: NavController
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so state
    // updates are not applied to a screen that is not visible.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Keyed on Unit, so the effect collector starts once when ChatScreen enters composition and is
    // cancelled when it leaves; recompositions do not restart it.
    LaunchedEffect(Unit) {
        viewModel.effectFlow.collect { effect ->
            when (effect) {
                // NavigateBackEffect is the only effect handled here, and the back navigation runs
                // only after handleIntent has turned BackIntent into this effect.
                NavigateBackEffect -> navController.navigateUp()
            }
        }
    }
    // Every ChatIntent produced anywhere in the content goes through this single lambda to the
    // view model.
    ChatContent(state = state) { viewModel.handleIntent(it) }
}

/**
 * Stateless screen body that can be previewed with a hand-built ChatState; it owns only the list
 * scroll position and a coroutine scope for scrolling.
 */
@Composable
internal fun ChatContent(
    state: ChatState,
    onEvent: (ChatIntent) -> Unit
) {
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    // The fully qualified name selects the intent class in this package, since the bare name
    // already refers to the imported lifecycle-observer composable; every lifecycle event is
    // forwarded unfiltered.
    OnLifecycleEvent { _, event ->
        onEvent(ui.chat.OnLifecycleEvent(event))
    }
    StarSurface(
        color = MaterialTheme.colorScheme.background
    ) {
        // imePadding lifts the whole column above the soft keyboard, so the input row stays
        // visible while typing.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding()
                .imePadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Toolbar(
                appearance = ToolbarDefaults.primaryAppearance(
                    leadingContentIconStyle = ToolbarIcon.ArrowDown,
                    showBottomDivider = true,
                ),
                onLeadingContentClick = { onEvent(BackIntent) },
                centerContent = {
                    labelMediumText(
                        text = stringResource(R.string.chat)
                    )
                },
            )
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // weight(1f) gives the list only the height left after the two 24dp spacers and
                // the input row, so the input stays pinned at the bottom instead of being pushed
                // off screen by a long list.
                ChatContent(
                    list = state.messages,
                    userProfilePicture = state.profilePictureBitmap,
                    state = scrollState,
                    modifier = Modifier
                        .fillMaxSize()
                        .weight(1f)
                )
                Spacer(modifier = Modifier.height(24.dp))
                UserInput(
                    onSend = { onEvent(MessageIntent(it)) },
                    onSent = {
                        scope.launch {
                            // With reverseLayout, index 0 is drawn at the bottom, so this brings
                            // the newest end of the list into view after a send; it runs right
                            // after the intent is sent and does not wait for the new message to
                            // reach state.
                            scrollState.animateScrollToItem(0)
                        }
                    }
                )
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

/**
 * Private overload that draws the message list; it is chosen over the public ChatContent by its
 * different parameters.
 */
@Composable
private fun ChatContent(
    list: List<OrderMessage>,
    userProfilePicture: Bitmap?,
    state: LazyListState,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        // reverseLayout draws list index 0 at the bottom and later indices above it, so the
        // message at index + 1 appears directly above the current one.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = state,
            reverseLayout = true,
            verticalArrangement = Arrangement.Bottom
        ) {
            // Each message is compared with the following one to group bubbles and timestamps.
            list.indices.forEach { index ->
                val nextAuthor = list.getOrNull(index + 1)?.messageAuthor
                // Example with the preview data: index 0 and index 1 share author id 1 and "8:02
                // PM", so index 0 gets isSameAuthor true and no timestamp row; index 1 is followed
                // by author id 2 at "8:05 PM", so it gets an avatar and a timestamp row.
                val currentMessage = list[index]
                // For the last index there is no next message, so null never equals the current id
                // and the last message always shows its avatar.
                val isSameAuthor = nextAuthor?.id == currentMessage.messageAuthor.id
                val nextTimestamp = list.getOrNull(index + 1)?.timestamp
                val currentTimestamp = currentMessage.timestamp
                // Timestamps are compared as plain strings. The last message always gets a
                // timestamp row because null differs from any timestamp, and two messages with
                // equal strings are grouped even if their authors differ.
                val hasDifferentTimestamp = nextTimestamp != currentTimestamp
                item {
                    // Only isCurrentUser decides the side and style of the bubble; the author id
                    // is used just for grouping.
                    if (currentMessage.messageAuthor.isCurrentUser) {
                        UserMessageContent(
                            text = currentMessage.text,
                            userProfilePicture = userProfilePicture,
                            timestamp = currentTimestamp,
                            isLastMessageByAuthor = hasDifferentTimestamp,
                            isSameAuthor = isSameAuthor,
                        )
                    } else {
                        DriverMessageContent(
                            text = currentMessage.text,
                            profilePictureUrl = currentMessage.messageAuthor.avatar,
                            timestamp = currentTimestamp,
                            isLastMessageByAuthor = hasDifferentTimestamp,
                            isSameAuthor = isSameAuthor,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Right-aligned row for the current user's messages. The avatar column is either the profile
 * bitmap or a 42dp gap, so bubbles in a run stay aligned.
 */
@Composable
private fun UserMessageContent(
    text: String,
    userProfilePicture: Bitmap?,
    timestamp: String,
    isLastMessageByAuthor: Boolean,
    isSameAuthor: Boolean,
) {
    // The 58dp start inset equals the 42dp avatar plus the 16dp gap, mirroring the end inset used
    // for the other side's messages.
    Row(
        modifier = Modifier
            .padding(start = 58.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Top
    ) {
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            UserMessageBubble(text = text)
            // Consecutive messages from the same author get a tighter 4dp gap, and the end of a
            // run gets 8dp.
            if (isSameAuthor) {
                Spacer(modifier = Modifier.height(4.dp))
            } else {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // The avatar appears only when the message above comes from a different author; otherwise
        // a 42dp spacer takes its place so the bubble keeps the same right edge.
        if (isSameAuthor) {
            Spacer(modifier = Modifier.width(42.dp))
        } else {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(userProfilePicture)
                    .crossfade(true)
                    .placeholder(R.drawable.profile_picture_border)
                    .error(R.drawable.profile_picture_border)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(42.dp)
                    .border(1.dp, MaterialTheme.colorScheme.secondary, CircleShape)
                    .clip(CircleShape)
                    .align(Alignment.Top),
                contentScale = ContentScale.Crop
            )
        }
    }
    // The parameter receives hasDifferentTimestamp, so this row is drawn when the timestamp
    // changes, whoever the next author is.
    if (isLastMessageByAuthor) {
        TimestampHeader(timestamp = timestamp)
    }
}

/**
 * Declared on RowScope so it can use weight, which is only available inside a Row.
 */
@Composable
private fun RowScope.TimestampDivider() {
    HorizontalDivider(
        modifier = Modifier
            .weight(1f)
            .align(Alignment.CenterVertically),
        color = MaterialTheme.colorScheme.surface
    )
}

/**
 * Both dividers have weight 1f and split the width left after the label equally, which centers the
 * timestamp between two lines inside a 16dp-high row.
 */
@Composable
private fun TimestampHeader(timestamp: String) {
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .height(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        TimestampDivider()
        labelXSmallText(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = timestamp,
            color = timestampColor(),
        )
        TimestampDivider()
    }
}

/**
 * Bubble for the current user's messages, with white text on the theme's secondary color.
 */
@Composable
private fun UserMessageBubble(text: String) {
    Surface(
        shape = userBubbleShape(),
        color = MaterialTheme.colorScheme.secondary,
    ) {
        paragraphMediumText(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 6.dp
            ),
            text = text,
            color = Color.White,
        )
    }
}

/**
 * Left-aligned mirror of UserMessageContent for messages not written by the current user; the
 * avatar is loaded from the author's URL instead of a bitmap.
 */
@Composable
private fun DriverMessageContent(
    text: String,
    profilePictureUrl: String,
    timestamp: String,
    isLastMessageByAuthor: Boolean,
    isSameAuthor: Boolean,
) {
    Row(
        modifier = Modifier
            .padding(end = 58.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Same grouping rule as on the user side: the avatar shows only when the message above has
        // a different author id, otherwise a 42dp spacer keeps the bubbles aligned.
        if (isSameAuthor) {
            Spacer(modifier = Modifier.width(42.dp))
        } else {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(profilePictureUrl)
                    .crossfade(true)
                    .placeholder(R.drawable.ic_avatar_placeholder)
                    .error(R.drawable.ic_avatar_placeholder)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .align(Alignment.Top),
                contentScale = ContentScale.Crop
            )
        }
        Spacer(modifier = Modifier.width(16.dp))
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DriverMessageBubble(text = text)
            if (isSameAuthor) {
                Spacer(modifier = Modifier.height(4.dp))
            } else {
                Spacer(modifier = Modifier.height(8.dp))
            }
        }
    }
    // As on the user side, this row follows a timestamp change rather than an author change.
    if (isLastMessageByAuthor) {
        TimestampHeader(timestamp = timestamp)
    }
}

@Composable
private fun DriverMessageBubble(text: String) {
    Surface(
        shape = driverBubbleShape(),
        color = Color.White,
    ) {
        paragraphMediumText(
            modifier = Modifier.padding(
                horizontal = 16.dp,
                vertical = 6.dp
            ),
            text = text,
        )
    }
}

/**
 * The two annotations render the same content twice, once in light mode and once in night mode on
 * a black background.
 */
@Preview(
    name = "Light Theme",
    showBackground = true
)
@Preview(
    name = "Night Theme",
    showBackground = true,
    backgroundColor = 0xFF000000,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
private fun PreviewChatContent() {
    ChatContent(
        state = ChatState(
            profilePictureBitmap = null,
            messages = buildList {
                // Repeating the five sample messages gives fifteen, enough to fill the list so
                // scrolling and the grouping across repeats can be checked.
                repeat(3) {
                    addAll(sampleMessages)
                }
            }
        ),
        onEvent = {}
    )
}

/**
 * Five messages built so the grouping rules show: the first two share an author and a timestamp,
 * the next two share an author but differ in time, and the last switches back to the current user.
 */
internal val sampleMessages = listOf(
    OrderMessage(
        serverId = 1L,
        sendDts = 0L,
        messageAuthor = MessageAuthor(
            id = 1,
            name = "John",
            avatar = "https://cdn-icons-png.flaticon.com/512/1535/1535791.png",
            isCurrentUser = true,
        ),
        text = "Intarzii 5 minute",
        timestamp = "8:02 PM",
        unread = true
    ),
    OrderMessage(
        serverId = 1L,
        sendDts = 0L,
        messageAuthor = MessageAuthor(
            id = 1,
            name = "John",
            avatar = "https://cdn-icons-png.flaticon.com/512/1535/1535791.png",
            isCurrentUser = true,
        ),
        text = "Scuze, ma revansez",
        timestamp = "8:02 PM",
        unread = true
    ),
    OrderMessage(
        serverId = 3L,
        sendDts = 0L,
        messageAuthor = MessageAuthor(
            id = 2,
            name = "Carter",
            avatar = "https://cdn-icons-png.flaticon.com/512/1535/1535791.png",
            isCurrentUser = false,
        ),
        text = "Nici o problema. Sunt la scara",
        timestamp = "8:05 PM",
        unread = true
    ),
    OrderMessage(
        serverId = 4L,
        sendDts = 0L,
        messageAuthor = MessageAuthor(
            id = 2,
            name = "Carter",
            avatar = "https://cdn-icons-png.flaticon.com/512/1535/1535791.png",
            isCurrentUser = false,
        ),
        text = "Va astept cat este necesar.",
        timestamp = "8:06 PM",
        unread = true
    ),
    OrderMessage(
        serverId = 5L,
        sendDts = 0L,
        messageAuthor = MessageAuthor(
            id = 1,
            name = "John",
            avatar = "https://cdn-icons-png.flaticon.com/512/1535/1535791.png",
            isCurrentUser = true,
        ),
        text = "Cobor",
        timestamp = "8:08 PM",
        unread = true
    )
)

/**
 * Text input with a send button. It keeps its own text, reports the text through onSend, then
 * clears the field and calls onSent.
 */
@Composable
private fun UserInput(
    onSend: (String) -> Unit,
    modifier: Modifier = Modifier,
    onSent: () -> Unit = {},
) {
    // TextFieldValue.Saver keeps both the text and the selection through configuration changes and
    // saved-state restoration.
    var inputValue by rememberSaveable(stateSaver = TextFieldValue.Saver) {
        mutableStateOf(TextFieldValue())
    }
    val focusRequester = remember { FocusRequester() }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        StarOutlinedTextField(
            value = inputValue,
            onValueChange = { inputValue = it },
            modifier = modifier
                .fillMaxWidth()
                .focusRequester(focusRequester)
                .weight(1f),
            placeholder = {
                paragraphMediumText(
                    text = stringResource(R.string.chat_hint)
                )
            },
            singleLine = false
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The button is enabled only for non-blank text, though the untrimmed text is sent. The
        // order matters: onSend reads the text before the field is cleared, and onSent runs
        // afterwards, so the scroll starts after the intent has been dispatched.
        app.ui.buttons.IconButton(
            imageVector = Icons.Outlined.Send,
            enabled = inputValue.text.isNotBlank(),
            size = IconButtonSize.LARGE,
            onClick = {
                onSend(inputValue.text)
                inputValue = TextFieldValue()
                onSent()
            },
            appearance = IconButtonDefaults.secondaryAppearance(
                containerColor = MaterialTheme.colorScheme.secondary,
                shape = MaterialTheme.shapes.large,
                contentColor = iconColor(),
                disabledContainerColor = Color.Unspecified,
                disabledContentColor = iconColor().copy(alpha = 0.5f),
            )
        )
    }
}

/**
 * Previews the input alone at the bottom of a full-size column, with a no-op onSend, in night and
 * light modes.
 */
@Preview(name = "Night Theme", showBackground = true, backgroundColor = 0xFF000000, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light Theme", showBackground = true)
@Composable
private fun PreviewUserInput() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Bottom
    ) {
        UserInput(onSend = {})
    }
}
