package unnamed

/**
 * What a rootfs upgrade reports (RootfsUpgrader sends these over its session channel); the view
 * model's upgrade state holds the latest one, or null while no upgrade has run.
 */
sealed class UpgradeStep {
    abstract val logs: List<String>
}

data class ProgressStep(val message: String, override val logs: List<String>, val progress: Int) : UpgradeStep()

data class FailureStep(val error: String, override val logs: List<String>) : UpgradeStep()

data class CompleteStep(val fromBuild: Int, val toBuild: Int, override val logs: List<String>) : UpgradeStep()
