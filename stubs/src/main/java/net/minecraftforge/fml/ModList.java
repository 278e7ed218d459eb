// Stand-in of Forge 36 for AuthMeX, not Forge: the loaded mods by mod id.
package net.minecraftforge.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	final Map<String, ModFileInfo> mods = new LinkedHashMap<>();

	public static ModList get() {
		return INSTANCE;
	}

	public ModFileInfo getModFileById(String modId) {
		return mods.get(modId);
	}

	/**
	 * Unlike Forge, a file holding several mods is listed once per mod.
	 */
	public List<ModFileScanData> getAllScanData() {
		return mods.values().stream().map(info -> info.getFile().getScanResult()).collect(Collectors.toList());
	}
}
