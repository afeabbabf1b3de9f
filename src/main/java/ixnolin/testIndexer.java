package ixnolin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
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
import org.apache.lucene.search.Sort;
import org.apache.lucene.store.Directory;
import org.apache.lucene.store.FSDirectory;

public class testIndexer {

	public static void main(String[] args) throws IOException, ParseException {
		Analyzer analyzer = new StandardAnalyzer();

		Directory directory = FSDirectory.open(args.length > 2 ? FileSystems.getDefault().getPath(args[2]) :
				FileSystems.getDefault().getPath("D:\\Implementations\\Experiments\\jEdit4.3\\Source\\VSM\\", "index"));
		IndexWriterConfig config = new IndexWriterConfig(analyzer);
		config.setOpenMode(IndexWriterConfig.OpenMode.CREATE);

		IndexWriter iwriter = new IndexWriter(directory, config);// closed

		String text;
		File file = new File(args.length > 0 ? args[0] : "D:\\Implementations\\Experiments\\jEdit4.3\\Source\\Corpus.corpusRawMethodLevelGranularity");

		try (FileReader fileReader = new FileReader(file)) {
			BufferedReader bufferedReader = new BufferedReader(fileReader);
			while ((text = bufferedReader.readLine()) != null) {
				Document doc = new Document();
				doc.add(new Field("fieldname", text, TextField.TYPE_STORED));
				iwriter.addDocument(doc);
			}
			iwriter.close();
		}

		DirectoryReader ireader = DirectoryReader.open(directory);
		IndexSearcher isearcher = new IndexSearcher(ireader);

		QueryParser parser = new QueryParser("fieldname", analyzer);

		List<String> queries = new ArrayList<String>();
		 File Qfile = new File(args.length > 1 ? args[1] : "D:\\Implementations\\Experiments\\jEdit4.3\\Source\\queries-AfterSplitStopStem.txt");

		try (FileReader queryReader = new FileReader(Qfile)) {
			BufferedReader bufferedReader = new BufferedReader(queryReader);
			String qry;
			while ((qry = bufferedReader.readLine()) != null) {
				if (!qry.trim().equals("")) queries.add(qry.trim());
			}
		}
		ScoreDoc[] hits = null;

		for (String q : queries) {
			Query qr = parser.parse(QueryParser.escape(q));
			BooleanQuery.setMaxClauseCount(20000);
			Query query = new BooleanQuery.Builder().add(new BooleanClause(new MatchAllDocsQuery(), BooleanClause.Occur.MUST))
							.add(new BooleanClause(qr, BooleanClause.Occur.SHOULD)).build();
			
			hits = isearcher.search(query, 2, Sort.RELEVANCE, true, true).scoreDocs;
			for (int i = 0; i < hits.length; i++) {

				System.out.println("\n"+(hits[i].doc+1)+","+ Math.round(hits[i].score*1000.0)/1000.0);
				

			}

		}// for q
		ireader.close();
		directory.close();

	}
}
