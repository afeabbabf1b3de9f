package ixnolin;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class testIndexerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void printsTheTwoBestMethodsOfEachQuery() throws Exception {
		File corpus = folder.newFile("corpus.txt");
		File queries = folder.newFile("queries.txt");
		Files.write(corpus.toPath(), Arrays.asList("open file read buffer", "save file write disk",
				"print document page printer", "close window frame"));
		Files.write(queries.toPath(), Arrays.asList("file write)", "window"));
		String[] args = { corpus.getPath(), queries.getPath(), new File(folder.getRoot(), "index").getPath() };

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
