package org.bukkit.entity;

import org.bukkit.command.CommandSender;

/**
 * Stand-in for the Bukkit API's Player: a command sender and nothing more here.
 */
public interface Player extends CommandSender {
}
