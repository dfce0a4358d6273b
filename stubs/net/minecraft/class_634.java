// Stand-in for the game's connection to a server.
package net.minecraft;

/**
 * Empty here, while the game's handler holds the connection and processes packets.
 */
public class class_634 {
}
