/*
 * Checks the names and quantities that the syntactic classifier extracts, comparing each Resource
 * by its toString line.
 */
package operativa.system;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

public class SintacticClasifierTest
{
	private SintacticClasifier clasifier = new SintacticClasifier();

	private List<String> clasify(String text)
	{
		List<String> out = new ArrayList<String>();
		for (Resource r : clasifier.clasify(text))
			out.add(r.toString());
		return out;
	}

	@Test
	public void connectorsCutTheNameOnlyAsWords()
	{
		// "para" ends the name after MESAS GRANDES; in the list, 10 must go with CUADERNOS alone.
		assertEquals(List.of("nombre: MESAS GRANDES, cantidad: 5"), clasify("tengo 5 mesas grandes para donar"));
		assertTrue(clasify("donamos ropa de abrigo, zapatillas y 10 cuadernos para la escuela.").contains("nombre: CUADERNOS, cantidad: 10"));
	}

	@Test
	public void eachCallReturnsOnlyItsOwnText()
	{
		// One classifier serves every call, so the second result must not keep MANTAS; blank and
		// no-break-space texts give nothing.
		assertEquals(List.of("nombre: MANTAS, cantidad: 4"), clasify("necesitamos 4 mantas"));
		assertEquals(List.of("nombre: SILLAS, cantidad: 2"), clasify("donamos 2 sillas"));
		assertEquals(List.of(), clasify("   "));
		assertEquals(List.of(), clasify("\u00a0"));
	}
}
