// Stand-in for the server API's Command.
package org.bukkit.command;

public record Command(String getName) {
}
