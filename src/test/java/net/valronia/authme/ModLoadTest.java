/*
 * Starts the game once and checks the mod's registrations: screen container types with their
 * screen factories, the player-variables capability and the creative tab for the coin items.
 */
package net.valronia.authme;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.registries.ForgeRegistries;
import net.valronia.authme.itemgroup.AuthMeXItemGroup;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

// The host loads the mod and everything it registers is in place.
class ModLoadTest {
	@BeforeAll
	static void start() throws Exception {
		Game.start();
	}

	@Test
	void everyScreenHasItsContainerTypeAndTheCoinItsTab() {
		// Nine GUI ids; each must have a registered ContainerType and a screen factory that
		// produces a screen for it.
		for (String gui : new String[] {"login_gui", "register_gui", "account_gui_gui", "bank_gui", "shop_gui", "shop_ui_gui", "ability_gui_gui",
				"ability_shop_1_gui", "watch_player_gui_gui"}) {
			ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation("authme", gui));
			assertNotNull(type, gui);
			assertTrue(ScreenManager.getScreenFactory(type, Minecraft.func_71410_x(), 1, new StringTextComponent("")).isPresent(), gui);
		}
		assertNotNull(AuthmeModVariables.PLAYER_VARIABLES_CAPABILITY);
		Item coin = ForgeRegistries.ITEMS.getValue(new ResourceLocation("authme:mcc_10"));
		// The link runs both ways: mcc_10 reports AuthMeXItemGroup.tab, and that tab's
		// func_78016_d stack is a single mcc_10.
		assertSame(AuthMeXItemGroup.tab, coin.func_77640_w());
		assertSame(coin, AuthMeXItemGroup.tab.func_78016_d().func_77973_b());
		assertEquals(1, AuthMeXItemGroup.tab.func_78016_d().func_190916_E());
	}
}
