/*
 * Loads the water settings from config/Ecological/water.json and writes default settings there
 * when the file is missing. get_config calls read_config, which creates the directory if needed
 * and returns the joined file text, or null on FileNotFoundException. Text that is not null is
 * parsed by Gson, while null leads to the default JSON being written.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import xyz.zalvebex.ecological.Ecological

data class WaterConfig(
    @JvmField val probability_water_erode: Int,
    @JvmField val water_erode_distance: Int
) {
    companion object {
        @JvmStatic
        fun get_config(): WaterConfig? {
            val config = read_config()
            var cfg = default_config()

            // An empty but existing file reaches Gson as "", which gives null for it: the
            // defaults are used, and the file is kept rather than replaced by them.
            if (config != null) {
                val gson = Gson()
                // Only a null parse result falls back; keys missing from the file are not taken
                // from default_config.
                cfg = gson.fromJson(config, WaterConfig::class.java) ?: cfg
            } else {
                val json = Gson().toJson(cfg)
                try {
                    val writer = FileWriter("config/Ecological/water.json")
                    writer.use { writer.write(json) }
                } catch (ignored: IOException) {
                    // The write failure is logged, and the defaults are still returned.
                    Ecological.LOGGER.warn("Failed to create config file!")
                }
            }

            return cfg
        }

        fun read_config(): String? {
            try {
                val configDir = Path.of("config/Ecological")
                if (!Files.exists(configDir)) {
                    // Other IOExceptions, such as failing to create the directory, are rethrown
                    // below as RuntimeException.
                    Files.createDirectories(configDir)
                }

                val config = File("config/Ecological/water.json")
                val reader = Scanner(config)
                val content = StringBuilder()

                while (reader.hasNextLine()) {
                    val line = reader.nextLine()
                    content.append(line)
                }

                reader.close()
                return content.toString()
            } catch (ignored: FileNotFoundException) {
                return null
            } catch (e: IOException) {
                throw RuntimeException(e)
            }
        }

        fun default_config(): WaterConfig {
            // The arguments are positional, so probability_water_erode is 16 and
            // water_erode_distance is 1.
            return WaterConfig(16, 1)
        }
    }
}
