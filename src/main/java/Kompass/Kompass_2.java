/*
 * A right click with a compass, in the air or on a block, makes the player run mgm tel.
 */
package Kompass;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class Kompass_2 implements Listener {
	
	//Rechtsklick mit dem Kompass oeffnet das Teleport Inventar (/mgm tel)
	@EventHandler
	public void Kompass(PlayerInteractEvent e){
		if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK){
			// getItem is null for an empty hand, hence the check before getType.
			if(e.getItem() != null && e.getItem().getType() == Material.COMPASS){
				e.getPlayer().performCommand("mgm tel");
			}
		}
	}
}
