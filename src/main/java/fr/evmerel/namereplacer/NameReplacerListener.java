package fr.evmerel.namereplacer;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.api.plugin.Listener;
import net.md_5.bungee.event.EventHandler;

public class NameReplacerListener implements Listener {

    private final String[] from;
    private final String to;

    public NameReplacerListener(String[] from, String to) {
        this.from = from;
        this.to = to;
    }

    @EventHandler
    public void onServerConnected(ServerConnectedEvent event) {
        ProxiedPlayer player = event.getPlayer();
        // Entries apply in list order to the player's name, each to the previous result, so a later
        // entry can match text that an earlier replacement produced, and a server switch adds none.
        player.setDisplayName(player.getName());
        for (String f : from) {
            player.setDisplayName(player.getDisplayName().replace(f, to));
        }
    }

}
