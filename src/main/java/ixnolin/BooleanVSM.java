package ixnolin;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.FileSystems;
import java.util.ArrayList;
import java.util.List;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.document.TextField;
import org.apache.lucene.index.DirectoryReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.IndexWriterConfig;
import org.apache.lucene.queryparser.classic.ParseException;
import org.apache.lucene.queryparser.classic.QueryParser;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.MatchAllDocsQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.ScoreDoc;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

public class BooleanVSM {

	public static void main(String[] args) throws IOException, ParseException {
		Analyzer analyzer = new StandardAnalyzer();
		String result = "";

		Directory directory = FSDirectory.open(args.length > 2 ? FileSystems.getDefault().getPath(args[2]) : FileSystems.getDefault().getPath(
				"D:\\Implementations\\Experiments\\Rhino\\Source\\VSM\\", "index"));
		IndexWriterConfig config = new IndexWriterConfig(analyzer);
		config.setOpenMode(IndexWriterConfig.OpenMode.CREATE);
		String newFileName = args.length > 3 ? args[3] : "D:\\Implementations\\Experiments\\Rhino\\Source\\VSM\\VSM_B Results.csv";
		File newFile = new File(newFileName);

		BufferedWriter writer = new BufferedWriter(new FileWriter(newFile));

		IndexWriter iwriter = new IndexWriter(directory, config);//closed

		String text;
		File file = new File(args.length > 0 ? args[0] :
				"D:\\Implementations\\Experiments\\Rhino\\Source\\Eclipse3.0.corpusRawMethodLevelGranularity");

		try (FileReader fileReader = new FileReader(file)) {
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			while ((text = bufferedReader.readLine()) != null) {
				Document doc = new Document();
				doc.add(new Field("fieldname", text, TextField.TYPE_STORED));
				iwriter.addDocument(doc);

			}
		}

		iwriter.close();

		DirectoryReader ireader = DirectoryReader.open(directory);
		IndexSearcher isearcher = new IndexSearcher(ireader);

		QueryParser parser = new QueryParser("fieldname", analyzer);

		List<String> queries = new ArrayList<String>();
		File Qfile = new File(args.length > 1 ? args[1] : "D:\\Implementations\\Experiments\\Rhino\\Source\\FeatureLevelQueriesSet.txt");

		try (FileReader queryReader = new FileReader(Qfile)) {
			BufferedReader bufferedReader = new BufferedReader(queryReader);
			String qry;
			while ((qry = bufferedReader.readLine()) != null) {
				if (!qry.trim().equals("")) queries.add(qry.trim());
			}
		}
		ScoreDoc[] hits = null;

		for (String q : queries) {

			result = "";
			BooleanQuery.setMaxClauseCount(90000);
			Query qr = parser.parse(q);
			BooleanQuery.setMaxClauseCount(90000);
			Query query = new BooleanQuery.Builder()
					.add(new BooleanClause(new MatchAllDocsQuery(), BooleanClause.Occur.MUST))
					.add(new BooleanClause(qr, BooleanClause.Occur.SHOULD)).build();
			BooleanQuery.setMaxClauseCount(90000);
			hits = isearcher.search(query, 2801).scoreDocs;

			for (int i = 0; i < hits.length; i++) {

				result += hits[i].doc + "," + hits[i].score + ",";

			}
			writer.write(result.substring(0, result.length() - 1) + "\n");
			writer.flush();
		}// for q

		writer.close();
		ireader.close();
		directory.close();

	}

}
