/*
 * Tests Application's static helpers: reading text from a URL, loading database settings from a
 * properties file into DBConnection, and printing resources as JSON.
 */
package utils;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import operativa.system.DBConnection;
import operativa.system.Resource;

public class ApplicationTest
{
	@TempDir
	Path dir;

	@Test
	public void getTextReadsTheUrl() throws Exception
	{
		// A file URI from the temp directory lets getText run without a network; the line breaks
		// must come back unchanged.
		Path file = Files.writeString(dir.resolve("texto.txt"), "necesito leche\ny fideos\n");

		assertEquals("necesito leche\ny fideos\n", Application.getText(file.toUri().toString()));
	}

	@Test
	public void cargarDatosBDFillsTheSettings() throws Exception
	{
		// The keys servidor, basedatos, usuario and clave fill server, db, usr and pwd in that
		// order.
		Path file = Files.writeString(dir.resolve("bd.properties"), "servidor=host\nbasedatos=base\nusuario=yo\nclave=secreto\n");

		Application.cargarDatosBD(file.toString());

		assertEquals(List.of("host", "base", "yo", "secreto"), List.of(DBConnection.server, DBConnection.db, DBConnection.usr, DBConnection.pwd));
	}

	@Test
	public void printResultWritesJson()
	{
		// The third constructor argument is printed as the recurso string "7", the name as
		// descripcion and the 3 from setCant as cantidad; an empty list prints [].
		Resource r = new Resource("LECHE", true, 7);
		r.setCant(3);
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true));
		try {
			Application.printResult(List.of(r));
			Application.printResult(List.of());
		} finally {
			System.setOut(out);
		}

		assertEquals("[{\"recurso\":\"7\",\"descripcion\":\"LECHE\",\"cantidad\":3}]\n[]\n", buffer.toString());
	}
}
