package operativa.system;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

/**
 * Connection to the MariaDB database named by the settings that Application.cargarDatosBD loads.
 */
public class DBConnection
{
	/**
	 * Filled by Application.cargarDatosBD; it must run before the first getConnection.
	 */
	public static String server;
	public static String db;
	public static String usr;
	public static String pwd;

	private static Connection connection;

	/**
	 * Returns the one connection of the run, opened on first use; on failure the error is printed
	 * and null is returned.
	 */
	public static Connection getConnection()
	{
		try
		{
			// A closed connection is reopened with the current settings, so callers may close it.
			if (connection == null || connection.isClosed())
				connection = DriverManager.getConnection("jdbc:mariadb://" + server + "/" + db, usr, pwd);
			return connection;
		}
		catch (SQLException e)
		{
			System.err.println("No se pudo conectar a la base de datos: " + e.getMessage());
			return null;
		}
	}
}
