package utils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Properties;

import operativa.system.DBConnection;
import operativa.system.Resource;

/**
 * Proporciona funciones que facilitan el desarrollo general de la aplicacion
 *
 */
public class Application {

    /**
     * Retorna el contenido de la URL recibida como String
     *
     */
    public static String getText(String path) {
        StringBuilder out = new StringBuilder();
        BufferedReader reader = null;
        try {
            URL url = new URL(path);
            URLConnection urlCon = url.openConnection();
            urlCon.connect();
            InputStream is = urlCon.getInputStream();
            reader = new BufferedReader(new InputStreamReader(is, "UTF-8"));

            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops the line break, so it is added back to keep lines apart.
                out.append(line).append('\n');
            }
        } catch (Exception ex) {
            // Any failure, including a malformed URL or a connection error, only prints a message;
            // the caller gets whatever text was read before the failure, or an empty string.
            System.out.println("El link especificado no existe");
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ignored) {
                }
            }
        }
        return out.toString();
    }

    /**
     * Carga la configuracion de la base de datos desde un archivo de propiedades
     *
     */
    public static void cargarDatosBD(String file) {

        Properties propiedades = new Properties();
        InputStream entrada = null;

        try {
            entrada = new FileInputStream(file);
            propiedades.load(entrada);

            // Only keys present in the file overwrite the DBConnection fields; a missing key keeps
            // the value that field already had.
            if (propiedades.containsKey("servidor")) {
                DBConnection.server = propiedades.getProperty("servidor");
            }
            if (propiedades.containsKey("basedatos")) {
                DBConnection.db = propiedades.getProperty("basedatos");
            }
            if (propiedades.containsKey("usuario")) {
                DBConnection.usr = propiedades.getProperty("usuario");
            }
            if (propiedades.containsKey("clave")) {
                DBConnection.pwd = propiedades.getProperty("clave");
            }

        } catch (Exception ex) {
            // A missing file or a load error leaves the DBConnection fields untouched; nothing is
            // thrown to the caller.
            System.out.println("Ha ocurrido un problema al cargar la configuracion de la base de datos");
        } finally {
            if (entrada != null) {
                try {
                    entrada.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
    
    /**
     * Imprime el contenido de la lista result con un formato estilo JSON
     * @param result Lista de recursos
     */
    public static void printResult(List<Resource> result) {

        //Creamos el JSON resultado
        StringBuilder out = new StringBuilder();
        out.append('[');

        for (Resource r : result) {
            out.append('{');
            //Agregamos ID del recurso
            out.append("\"recurso\":\"").append(r.getID()).append("\",");
            //Agregamos la descripcion del recurso
            out.append("\"descripcion\":\"").append(r.getName()).append("\",");
            //Agregamos la cantidad de recursos
            out.append("\"cantidad\":").append(r.getCant());
            // Every element is followed by a comma, e.g. two resources give "{...},{...},".
            out.append("},");
        }
        if (result.size() > 0) {
            // Removes the comma left by the last element; skipped for an empty list, so the output
            // is then just "[]".
            out.deleteCharAt(out.length() - 1);
        }
        out.append(']');
        
        System.out.println(out.toString());
    }

}
