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

public class BooleanVSMTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void ranksEveryMethodOnceWithTheQueryWordsFirst() throws Exception {
		File corpus = folder.newFile("corpus.txt");
		File queries = folder.newFile("queries.txt");
		File results = new File(folder.getRoot(), "results.csv");
		Files.write(corpus.toPath(), Arrays.asList("open file read buffer", "save file write disk",
				"print document page printer", "close window frame"));
		Files.write(queries.toPath(), Arrays.asList("file write", "window"));
		String[] args = { corpus.getPath(), queries.getPath(), new File(folder.getRoot(), "index").getPath(),
				results.getPath() };

		BooleanVSM.main(args);
		BooleanVSM.main(args);

		List<String> lines = Files.readAllLines(results.toPath());
		assertEquals(2, lines.size());
		String[] first = lines.get(0).split(",");
		assertEquals(8, first.length);
		assertEquals("1", first[0]);
		assertEquals("0", first[2]);
		assertTrue(Float.parseFloat(first[1]) > Float.parseFloat(first[3]));
		assertTrue(Float.parseFloat(first[3]) > 1.0f);
		assertEquals("2,1.0,3,1.0", String.join(",", Arrays.copyOfRange(first, 4, 8)));
		assertTrue(lines.get(1).matches("3,[0-9.]+,0,1\\.0,1,1\\.0,2,1\\.0"));
	}
}
