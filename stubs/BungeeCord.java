// Stand-in for the BungeeCord proxy, which no package registry serves: loads the plug-ins in
// plugins/ with the API's own PluginManager, then connects one player a name given to two
// servers in turn.
import static org.mockito.Mockito.*;

import java.io.File;
import java.util.logging.Logger;
import net.md_5.bungee.api.ProxyServer;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ServerConnectedEvent;
import net.md_5.bungee.api.plugin.PluginManager;

public class BungeeCord {

    public static void main(String[] args) {
        ProxyServer proxy = mock(ProxyServer.class);
        when(proxy.getLogger()).thenReturn(Logger.getLogger("BungeeCord"));
        PluginManager manager = new PluginManager(proxy);
        when(proxy.getPluginsFolder()).thenReturn(new File("plugins"));
        when(proxy.getPluginManager()).thenReturn(manager);
        ProxyServer.setInstance(proxy);
        manager.detectPlugins(proxy.getPluginsFolder());
        manager.loadPlugins();
        manager.enablePlugins();

        for (String name : args) {
            String[] displayName = {name};
            ProxiedPlayer player = mock(ProxiedPlayer.class);
            when(player.getName()).thenReturn(name);
            when(player.getDisplayName()).thenAnswer(call -> displayName[0]);
            doAnswer(call -> displayName[0] = call.getArgument(0)).when(player).setDisplayName(any());
            manager.callEvent(new ServerConnectedEvent(player, null));
            manager.callEvent(new ServerConnectedEvent(player, null));
            System.out.println(name + " -> " + player.getDisplayName());
        }
    }

}
