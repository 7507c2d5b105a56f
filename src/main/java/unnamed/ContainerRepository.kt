/*
 * The registry of installed containers, kept as one JSON array in the "containers_prefs"
 * preferences and published as a StateFlow. One container at a time is the default (its
 * isDefault flag): the first one added becomes it, setDefaultContainer moves it, and deleting the
 * default hands it to the first container left.
 */
package unnamed

import android.content.Context
import com.evtelio.completelinuxinstaller.model.ContainerInstance
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONArray
import org.json.JSONObject

class ContainerRepository(context: Context) {
    private val prefs = context.getSharedPreferences("containers_prefs", Context.MODE_PRIVATE)

    private val _containers = MutableStateFlow(load())
    val containers: StateFlow<List<ContainerInstance>> = _containers.asStateFlow()

    fun findContainer(id: String?): ContainerInstance? = _containers.value.firstOrNull { it.id == id }

    fun getDefaultContainer(): ContainerInstance? = _containers.value.firstOrNull { it.isDefault }

    /** Registers a new container; the first one becomes the default. */
    fun addContainer(container: ContainerInstance) {
        val current = _containers.value
        save(current + withDefault(container, current.none { it.isDefault }))
    }

    /** Replaces the stored container with the same id. */
    fun updateContainer(container: ContainerInstance) {
        save(_containers.value.map { if (it.id == container.id) container else it })
    }

    fun setDefaultContainer(id: String) {
        if (findContainer(id) == null) return
        save(_containers.value.map { withDefault(it, it.id == id) })
    }

    /** Removes the record; when it was the default, the first container left becomes it. */
    fun deleteContainer(id: String) {
        val removed = findContainer(id) ?: return
        val remaining = _containers.value.filter { it.id != id }
        save(if (removed.isDefault) remaining.mapIndexed { i, c -> withDefault(c, i == 0) } else remaining)
    }

    private fun withDefault(c: ContainerInstance, isDefault: Boolean): ContainerInstance =
        if (c.isDefault == isDefault) c
        else ContainerInstance.copyWith(c, isDefault, 0L, null, null, null, false, false, null, false, null, 0x7FFFF and 0x40.inv())

    private fun save(list: List<ContainerInstance>) {
        val array = JSONArray()
        list.forEach { c ->
            array.put(JSONObject()
                .put("id", c.id).put("name", c.name).put("distroId", c.distroId).put("distroName", c.distroName)
                .put("rootDirPath", c.rootDirPath).put("installedAt", c.installedAt).put("isDefault", c.isDefault)
                .put("storageUsedMb", c.storageUsedMb).put("defaultUser", c.defaultUser).put("defaultShell", c.defaultShell)
                .put("packageManager", c.packageManager.name).put("colorHex", c.colorHex)
                .put("externalFolderName", c.externalFolderName).put("userPassword", c.userPassword)
                .put("webTerminalLanAccess", c.webTerminalLanAccess).put("codeServerLanAccess", c.codeServerLanAccess)
                .put("codeServerPassword", c.codeServerPassword).put("vncLanAccess", c.vncLanAccess)
                .put("vncPassword", c.vncPassword))
        }
        prefs.edit().putString("containers_json", array.toString()).apply()
        _containers.value = list
    }

    private fun load(): List<ContainerInstance> {
        val array = JSONArray(prefs.getString("containers_json", null) ?: "[]")
        return (0 until array.length()).map { i ->
            val o = array.getJSONObject(i)
            ContainerInstance(
                o.getString("id"), o.getString("name"), o.getString("distroId"), o.getString("distroName"),
                o.getString("rootDirPath"), o.getLong("installedAt"), o.getBoolean("isDefault"),
                o.getLong("storageUsedMb"), o.getString("defaultUser"), o.getString("defaultShell"),
                PackageManager2.valueOf(o.getString("packageManager")), o.getLong("colorHex"),
                o.getString("externalFolderName"), o.getString("userPassword"),
                o.getBoolean("webTerminalLanAccess"), o.getBoolean("codeServerLanAccess"),
                o.getString("codeServerPassword"), o.getBoolean("vncLanAccess"), o.getString("vncPassword")
            )
        }
    }
}
