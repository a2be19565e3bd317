package com.elmerel.oec2.search;

import com.elmerel.contentfactory.ContentIdentifier;
import com.elmerel.oec2.identifier.ArticleIdentifier;
import com.elmerel.search2.core.HitList;
import com.elmerel.search2.core.ListHitList;
import com.elmerel.search2.core.QueryDescriptor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Category;

/**
 *
 * Creates Table of content hitlist for each hit list
 */
public class HitListOrganizer {

	/**
	 * Consume hitlist and creates List of HitLists organized by content item
	 * 
	 * @param hitlist
	 */
	public HitListOrganizer( HitList hitlist ) {
		_originalHitList = hitlist;
		_listOfOrganizedHitList = getListOfOrganizedHitList();
	}

	/**
	 * At this time assumes all parts of the HitList is is of same type of content
	 * 
	 * @return returns HitList of ArticleIdentifier from local List of ListHitList,
	 * or null if any organized hit list does not start with an ArticleIdentifier
	 */
    public HitList getArticleHitList() {
		Iterator iter = _listOfOrganizedHitList.iterator();		
		List articleList = new ArrayList();
		HitList tocHitList;
		while( iter.hasNext() ) {
			tocHitList = (HitList) iter.next();
			if ( !(tocHitList.getLocalHit( 0 ) instanceof ArticleIdentifier) ) {
				return null;
			}
			articleList.add( (ArticleIdentifier) tocHitList.getLocalHit( 0 ) );
		}
		return new ListHitList( articleList, _qd, 0, _listOfOrganizedHitList.size() );
	}
	
	/**
	 * Iterates through hitlist to find the hitlist that has 
	 * the likeness of articleId
	 * 
	 * @param articleId
	 * @return the matching hitlist, or null if none is found
	 */
	public HitList getTocHitList( int articleId ) {
		Iterator iter = _listOfOrganizedHitList.iterator();
		HitList tocHitList = null;
		while( iter.hasNext() ) {
			tocHitList = (HitList) iter.next();
			if ( tocHitList != null ) {
				if ( tocHitList.getHit( 0 ) instanceof ArticleIdentifier ) {
					if ( ((ArticleIdentifier) tocHitList.getHit( 0 )).getArticleId() == articleId ) {
						return tocHitList;
					}
				} else {
					_log.error( "can handle ArticleIdentifier only" );
				}
			} else {
				_log.error( "Found null" );				
			}
		}
		return null;
	}
	
	/**
	 * Consumes the hitlist and returns List of HitLists
	 */
	protected List getListOfOrganizedHitList() {
		
		if ( _listOfOrganizedHitList != null ) {
			return _listOfOrganizedHitList;
		}	
		
		int count = _originalHitList.getTotalHitCount(); 
		_qd = _originalHitList.getQueryDescriptor();
		List listOfOrganizedHitList = new ArrayList();
		Map tracker = new LinkedHashMap();
		
		List list = null;
		for (int i = 0; i < count; i++ ) {
			ContentIdentifier cid = _originalHitList.getHit( i );
			if ( cid instanceof ArticleIdentifier ) {
				ArticleIdentifier aid = (ArticleIdentifier) cid;
				Integer articleId = new Integer( aid.getArticleId() );
				if ( tracker.containsKey( articleId ) ) {
					list = (List) tracker.get( articleId );
					list.add( aid );
					tracker.put( articleId, list );
				} else {
					list = new ArrayList();
					list.add( aid );
					tracker.put( articleId, list );					
				}
			} else {
				_log.warn( "I don't know what to do with HitList not comprising of ArticleIdentifier" );
			}
		}
		
		// Create List of ListHitList
		Iterator iter = tracker.keySet().iterator();
		while( iter.hasNext() ) {
			Integer key = (Integer) iter.next();
			List value = (List) tracker.get( key );
			listOfOrganizedHitList.add( new ListHitList( value, _qd, 0, value.size() ) );
		}
		return listOfOrganizedHitList;
	}
	
	private HitList _originalHitList = null;

	private List _listOfOrganizedHitList = null;
	
	// Required while constructing ListHitList. It is assumed 
	// HitList object will have all of it's content of similar type
	// with QueryDescriptor. 
	private QueryDescriptor _qd = null;
	
    private static Category _log = Category.getInstance( HitListOrganizer.class );
}
