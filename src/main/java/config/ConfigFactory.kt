/*
 * Creates a ConfigBuilder, applies the init block to it, then returns what it builds.
 */
package config

import settings.Config
import settings.Config.ConfigBuilder

public inline fun buildConfig(
    init: ConfigBuilder.() -> Unit
): Config {
    val builder = ConfigBuilder()
    builder.init()
    return builder.build()
}
