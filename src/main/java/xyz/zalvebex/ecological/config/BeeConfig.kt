/*
 * Loads the bee settings from config/Ecological/bee.json and falls back to built-in defaults.
 * get_config asks read_config for the file text. read_config first creates the config directory if
 * needed, and returns null only when the file is absent. Text that is present is parsed with Gson
 * and replaces the defaults whole, so a key missing from the file is not filled in from
 * default_config. When the file is absent, the defaults are written out to it instead.
 */
package xyz.zalvebex.ecological.config

import com.google.gson.Gson
import java.io.File
import java.io.FileNotFoundException
import java.io.FileWriter
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Path
import java.util.Scanner
import xyz.zalvebex.ecological.Ecological

/**
 * Gson uses these property names as the JSON keys, so the defaults are written as
 * {"bee_fertilise_distance":15,"bee_fertilise_chance":32}.
 */
data class BeeConfig(@JvmField val bee_fertilise_distance: Int, @JvmField val bee_fertilise_chance: Int) {
    companion object {
        @JvmStatic
        fun get_config(): BeeConfig? {
            val config = read_config()
            var cfg: BeeConfig? = default_config()
            if (config != null) {
                // A file that exists but is empty gives an empty string here, which Gson turns
                // into null, so the defaults are kept.
                cfg = Gson().fromJson(config, BeeConfig::class.java) ?: cfg
            } else {
                // The write relies on config/Ecological already existing, which read_config has
                // ensured. A failed write is only logged, and the defaults are still returned.
                val json = Gson().toJson(cfg)
                try {
                    val writer = FileWriter("config/Ecological/bee.json")
                    writer.use { writer.write(json) }
                } catch (e: IOException) {
                    Ecological.LOGGER.warn("Failed to create config file!")
                }
            }

            return cfg
        }

        fun read_config(): String? {
            try {
                val configDir = Path.of("config/Ecological")
                if (!Files.exists(configDir)) {
                    Files.createDirectories(configDir)
                }

                val config = File("config/Ecological/bee.json")
                val reader = Scanner(config)
                val content = StringBuilder()
                while (reader.hasNextLine()) {
                    val line = reader.nextLine()
                    content.append(line)
                }
                reader.close()

                return content.toString()
            } catch (e: FileNotFoundException) {
                return null
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        fun default_config(): BeeConfig {
            return BeeConfig(15, 32)
        }
    }
}
