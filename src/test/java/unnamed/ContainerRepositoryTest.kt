/*
 * Checks that the first container added becomes the default. It also checks that deleting the
 * default leaves exactly one other container as default, even in a new repository built over the
 * same application.
 */
package unnamed

import com.evtelio.completelinuxinstaller.model.ContainerInstance
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The registry's default-container rules, kept across a restart of the app. */
@RunWith(RobolectricTestRunner::class)
class ContainerRepositoryTest {
    /**
     * Every field except the id is the same for each container.
     */
    private fun container(id: String) =
        ContainerInstance(id, id, "debian_13", "Debian 13", "/data/$id", 0L, false, 0L, null, null, null, 0L, null, null, 0x3F20)

    @Test
    fun firstInstallIsDefaultAndDeletingTheDefaultPicksAnother() {
        val app = RuntimeEnvironment.getApplication()
        val repo = ContainerRepository(app)
        repo.addContainer(container("a"))
        repo.addContainer(container("b"))
        repo.addContainer(container("c"))
        assertEquals("a", repo.getDefaultContainer()?.id)

        repo.setDefaultContainer("c")
        repo.deleteContainer("c")
        // A fresh repository reads back the persisted list instead of the first instance's memory.
        val reloaded = ContainerRepository(app)
        assertEquals(listOf("a", "b"), reloaded.containers.value.map { it.id })
        assertEquals(listOf("a"), reloaded.containers.value.filter { it.isDefault }.map { it.id })
    }
}
