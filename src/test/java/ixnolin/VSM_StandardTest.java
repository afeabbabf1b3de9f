package ixnolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VSM_StandardTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void writesTheMatchingMethodsOfEachNonBlankQueryBestFirst() throws Exception {
		File corpus = folder.newFile("corpus.txt");
		File queries = folder.newFile("queries.txt");
		File results = new File(folder.getRoot(), "results.csv");
		Files.write(corpus.toPath(), Arrays.asList("open file read buffer", "save file write disk",
				"print document page printer", "close window frame"));
		Files.write(queries.toPath(), Arrays.asList("file write", " ", "zebra"));
		String[] args = { corpus.getPath(), queries.getPath(), new File(folder.getRoot(), "index").getPath(),
				results.getPath() };

		VSM_Standard.main(args);
		VSM_Standard.main(args);

		List<String> lines = Files.readAllLines(results.toPath());
		assertEquals(2, lines.size());
		String[] hits = lines.get(0).split(",");
		assertEquals(4, hits.length);
		assertEquals("2", hits[0]);
		assertEquals("1", hits[2]);
		assertTrue(Float.parseFloat(hits[1]) > Float.parseFloat(hits[3]));
		assertEquals("", lines.get(1));
	}
}
