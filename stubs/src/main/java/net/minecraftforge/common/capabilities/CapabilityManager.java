// Stand-in of Forge 36 for AuthMeX, not Forge: registers a capability and injects it into the @CapabilityInject
// fields that the mods' scan data names.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.Type;

public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();

	/**
	 * Registering the same type twice is not refused here, unlike Forge, which throws, and
	 * annotated methods never get the capability.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(storage, factory);
		String inject = Type.getType(CapabilityInject.class).getClassName();
		for (ModFileScanData scan : ModList.get().getAllScanData()) {
			for (ModFileScanData.AnnotationData data : scan.getAnnotations()) {
				Object value = data.getAnnotationData().get("value");
				if (!data.getAnnotationType().getClassName().equals(inject) || !((Type) value).getClassName().equals(type.getName()))
					continue;
				try {
					Field field = Class.forName(data.getClassType().getClassName()).getDeclaredField(data.getMemberName());
					field.setAccessible(true);
					field.set(null, capability);
				} catch (ReflectiveOperationException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}
}
