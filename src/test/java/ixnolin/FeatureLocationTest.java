/*
 * Runs three feature-location programs end to end against one four-line corpus and a query file in
 * a temporary folder, checking the results CSV or the captured console output. Each test calls
 * main twice with the same paths, so the assertions must also hold after a second run over an
 * existing index and output file.
 */
package ixnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FeatureLocationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Writes a four-method corpus and the queries; returns the programs' arguments. */
	private String[] args(String... queries) throws IOException {
		File corpus = folder.newFile("corpus.txt");
		File queriesFile = folder.newFile("queries.txt");
		Files.write(corpus.toPath(), Arrays.asList("open file read buffer", "save file write disk",
				"print document page printer", "close window frame"));
		Files.write(queriesFile.toPath(), Arrays.asList(queries));
		// Argument order is corpus, queries, index directory, results CSV; tests read args[3]
		// back.
		return new String[] { corpus.getPath(), queriesFile.getPath(), new File(folder.getRoot(), "index").getPath(),
				new File(folder.getRoot(), "results.csv").getPath() };
	}

	@Test
	public void booleanVSMRanksEveryMethodOnceWithTheQueryWordsFirst() throws Exception {
		String[] args = args("file write", "", "window");

		BooleanVSM.main(args);
		BooleanVSM.main(args);

		List<String> lines = Files.readAllLines(new File(args[3]).toPath());
		// Three queries but two lines, so the blank query yields no row.
		assertEquals(2, lines.size());
		String[] first = lines.get(0).split(",");
		// Four methods give four id,score pairs; ids here are 0-based corpus lines, so 1 matches
		// both words and 0 only "file".
		assertEquals(8, first.length);
		assertEquals("1", first[0]);
		assertEquals("0", first[2]);
		assertTrue(Float.parseFloat(first[1]) > Float.parseFloat(first[3]));
		assertTrue(Float.parseFloat(first[3]) > 1.0f);
		// Methods without query words score exactly 1.0.
		assertEquals("2,1.0,3,1.0", String.join(",", Arrays.copyOfRange(first, 4, 8)));
		assertTrue(lines.get(1).matches("3,[0-9.]+,0,1\\.0,1,1\\.0,2,1\\.0"));
	}

	@Test
	public void vsmStandardWritesTheMatchingMethodsOfEachNonBlankQueryBestFirst() throws Exception {
		String[] args = args("file write", " ", "zebra");

		VSM_Standard.main(args);
		VSM_Standard.main(args);

		List<String> lines = Files.readAllLines(new File(args[3]).toPath());
		assertEquals(2, lines.size());
		String[] hits = lines.get(0).split(",");
		// Only the two methods containing a query word are written.
		assertEquals(4, hits.length);
		assertEquals("2", hits[0]);
		assertEquals("1", hits[2]);
		assertTrue(Float.parseFloat(hits[1]) > Float.parseFloat(hits[3]));
		// "zebra" matches nothing and leaves an empty line.
		assertEquals("", lines.get(1));
	}

	@Test
	public void testIndexerPrintsTheTwoBestMethodsOfEachQuery() throws Exception {
		String[] args = args("file write)", " ", "window");

		// Only the second run is captured.
		testIndexer.main(args);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream console = System.out;
		System.setOut(new PrintStream(out, true));
		try {
			testIndexer.main(args);
		} finally {
			System.setOut(console);
		}

		// BM25 (k1 1.2, b 0.75) of the query's words plus 1.0 from the MatchAllDocsQuery
		assertEquals("2,2.847 1,1.675 4,2.311 1,1.0", out.toString().trim().replaceAll("\\s+", " "));
	}
}
