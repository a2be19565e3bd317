/*
 * Example caller: loads create.sql and a data script into the configured database, then asks the
 * "oec2" content factories for an article's TOC summary and metadata and prints them.
 *
 * Usage: OecExample DATA_SCRIPT ARTICLE_ID
 */
import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryFactory;
import com.elmerel.contentfactory.elements.XmlElement;
import com.elmerel.oec2.OecConfigurator;
import com.elmerel.oec2.element.ArticleMetaDataElement;
import com.elmerel.oec2.identifier.ArticleMetaDataIdentifier;
import com.elmerel.oec2.identifier.ArticleTocIdentifier;

import java.io.FileReader;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Iterator;

import org.h2.tools.RunScript;

public class OecExample {
    public static void main(String[] args) throws Exception {
        // args[1] is the article id and args[0] names the data script, so a missing or non-numeric
        // argument fails here, before any database work is done.
        int articleId = Integer.parseInt(args[1]);
        Connection conn = DriverManager.getConnection(OecConfigurator.getInstance().getOecDbURL());
        // create.sql is read from the classpath as UTF-8 and runs before the data script, so the
        // tables exist by the time the script fills them.
        RunScript.execute(conn, new InputStreamReader(OecExample.class.getResourceAsStream("/create.sql"), "UTF-8"));
        RunScript.execute(conn, new FileReader(args[0]));

        // ContentFactoryFactory builds the factories listed under oec2 in
        // contentfactory.properties once and caches them. It hands each identifier to the first
        // factory whose accept takes it, and throws ContentFactoryException if none does.
        ContentFactory oec = ContentFactoryFactory.get("oec2");
        // For an article with no level 0 toc row, this call throws ContentFactoryException rather
        // than returning null, as ContentFactoriesTest.testArticleToc shows.
        XmlElement toc = (XmlElement) oec.getContentElement(new ArticleTocIdentifier(articleId));
        System.out.println(toc.getXml());

        ArticleMetaDataElement meta =
                (ArticleMetaDataElement) oec.getContentElement(new ArticleMetaDataIdentifier(articleId));
        System.out.println("type id:     " + meta.getArticleTypeId());
        System.out.println("word count:  " + meta.getWordCount());
        System.out.println("xml title:   " + meta.getXmlTitle());
        System.out.println("xlevel:      " + meta.getXlevel());
        System.out.println("sort title:  " + meta.getSortTitle());
        // The raw Iterator yields the article's title variant strings, for example chess game and
        // then échecs for article 100.
        for (Iterator variants = meta.getTitleVariants(); variants.hasNext();)
            System.out.println("variant:     " + variants.next());
        conn.close();
    }
}
