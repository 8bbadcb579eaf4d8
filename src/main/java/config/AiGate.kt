package config

/** Whether the AI chat entry is left out: the AI chat is not offered in the China site region. */
object AiGate {
    fun isAiDisabled(): Boolean = EnvironmentConfig.isChinaRegion()
}
