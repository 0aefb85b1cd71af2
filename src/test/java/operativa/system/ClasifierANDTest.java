/*
 * Runs Principal.main and the classifiers end to end against the database, and checks both what is
 * printed and which rows end up in the resources table. Most tests first run a text so that its
 * names reach the emptied table, then check how a later text matches those names.
 */
package operativa.system;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import utils.Application;

/**
 * Runs against the MariaDB that db/setup.sh starts; every test begins with an empty table.
 */
public class ClasifierANDTest
{
	@BeforeEach
	public void emptyTable() throws Exception
	{
		// The settings must be in place before the first getConnection, which opens the shared
		// connection from them.
		Application.cargarDatosBD("database.properties");
		DBConnection.getConnection().createStatement().executeUpdate("DELETE FROM resources");
	}

	/**
	 * Swaps System.out for a buffer to capture what main prints; the finally restores the real
	 * stream even if main throws, so later output is not lost.
	 */
	private String principal(String text)
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Principal.main(new String[] { text });
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private List<String> names(List<Resource> resources)
	{
		List<String> out = new ArrayList<String>();
		for (Resource r : resources)
			out.add(r.getName());
		return out;
	}

	@Test
	public void principalPrintsAndStoresTheResources() throws Exception
	{
		// AddQuantity only takes digit words as quantities, so 3 is expected for the milk, while
		// "dos" fails to parse and leaves the noodles without a quantity.
		String out = principal("necesito 3 cajas de leche y dos paquetes de fideos");

		assertTrue(out.contains("nombre: CAJAS DE LECHE, cantidad: 3\n"), out);
		assertTrue(out.contains("nombre: PAQUETES DE FIDEOS, cantidad: SIN DEFINIR\n"), out);
		for (String name : new String[] { "CAJAS DE LECHE", "PAQUETES DE FIDEOS" }) {
			// Each printed name is also expected as a stored row with a positive id.
			PreparedStatement stmt = DBConnection.getConnection().prepareStatement("SELECT id FROM resources WHERE name = ?");
			stmt.setString(1, name);
			ResultSet rs = stmt.executeQuery();
			assertTrue(rs.next(), name);
			assertTrue(rs.getInt("id") > 0, name);
		}
	}

	@Test
	public void knownResourcesAreFoundAndVetoed()
	{
		// This first call puts PAÑALES into the emptied table; the checks below expect the known
		// name to be found in a new sentence, and nothing once the sentence is negated.
		new ClasifierAND(new MatchingClasifier(), new SintacticClasifier()).clasify("necesitamos 10 pañales");

		assertEquals(List.of("PAÑALES"), names(new MatchingClasifier().clasify("faltan pañales en el comedor")));
		assertEquals(List.of(), new ClasifierAND(new MatchingClasifier(), new SintacticClasifier()).clasify("no necesitamos pañales"));
	}

	@Test
	public void knownNamesMatchAsWholeWordsAtEitherEnd()
	{
		// LECHE must match as a whole word at the start of a text, but not inside "lechera".
		new ClasifierAND(new MatchingClasifier(), new SintacticClasifier()).clasify("necesito leche");

		assertEquals(List.of("LECHE"), names(new MatchingClasifier().clasify("leche para el comedor")));
		assertEquals(List.of(), names(new MatchingClasifier().clasify("la lechera del barrio")));
	}

	@Test
	public void accentedKnownNameCoincidesWithItself()
	{
		// The first run stores the accented name; the second must print exactly one line with that
		// same name and its quantity.
		principal("quiero donar 20 kilos de azúcar");

		assertEquals("nombre: KILOS DE AZÚCAR, cantidad: 20\n", principal("quiero donar 20 kilos de azúcar"));
	}
}
