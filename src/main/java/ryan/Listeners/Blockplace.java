/*
 * Empty listener with no handlers, so registering it in Main.onEnable adds no event handling.
 */
package ryan.Listeners;

import org.bukkit.event.Listener;

public class Blockplace implements Listener {

}
