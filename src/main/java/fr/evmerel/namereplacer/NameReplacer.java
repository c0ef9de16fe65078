/*
 * Makes sure config.yml exists in the plugin's data folder, copying the bundled resource when it
 * is missing, then loads it as YAML. It registers one listener built from the "from" string list
 * and the "to" string, or logs the error if loading throws.
 */
package fr.evmerel.namereplacer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.logging.Level;

import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.config.Configuration;
import net.md_5.bungee.config.ConfigurationProvider;
import net.md_5.bungee.config.YamlConfiguration;

public class NameReplacer extends Plugin {

    public void onEnable() {
        // We create the config
        if (!getDataFolder().exists())
            getDataFolder().mkdir();

        File file = new File(getDataFolder(), "config.yml");
        // Copying only a missing file keeps any edits to an existing config, since Files.copy
        // would otherwise throw because the target already exists.
        if (!file.exists()) {
            try(InputStream in = getResourceAsStream("config.yml")) {
                Files.copy(in, file.toPath());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // We load the config
        try {
            Configuration conf = ConfigurationProvider.getProvider(YamlConfiguration.class).load(file);

            // The list keeps its YAML order in the array, and the listener applies replacements in
            // that order.
            List<String> from = conf.getStringList("from");
            getProxy().getPluginManager().registerListener(
                this,
                new NameReplacerListener(from.toArray(new String[from.size()]), conf.getString("to"))
            );
        } catch (IOException e) {
            getLogger().log(Level.SEVERE, "Cannot load configuration", e);
        }
    }

}
