package facebook

// Stand-in: the Facebook user id and access token kept in StarDataSessionStore.
data class FacebookUserData(
    val id: String,
    val token: String
)
