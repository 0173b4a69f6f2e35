/*
 * Implements a chained hash table with ClbDLink buckets, using a ClbHash_Delegate for hashing and
 * cleanup. SetHashFunc must be called before any insert, find or remove. Each entry keeps a
 * reference count: inserting an existing key or looking it up through Find_Indexing raises the
 * count, and Remove lowers it. When the count reaches zero, Remove unlinks the entry and passes
 * its data to the delegate's HASH_DELETE.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbHash 
{
	public  ClbDLink[] m_table;
 	public  int m_size;
 	public  int m_count;
 	private ClbHash_Delegate hashDelegate;
	
 	public ClbHash(int tableSize) 
 	{
		m_count = 0;
		m_size = tableSize;
		m_table = new ClbDLink[m_size];
		for (int i = 0; i < m_size; i++) {
			m_table[i] = new ClbDLink();
		}
	}
	public void SetHashFunc(ClbHash_Delegate delegate)
	{
		hashDelegate = delegate;	
	}
	
	public static boolean DeleteHashEntryData(ClbHashEntry entry, ClbHash_Delegate nhashDelegate, ClbHash hash)
	{
		if ( nhashDelegate != null )
			nhashDelegate.HASH_DELETE(entry.data, hash);	
		else 
			return true;
		
		return true;
		
	}

	/**
	 * When the key already exists, only its count goes up and the method returns false; a new
	 * entry starts with count 1.
	 */
	public boolean Insert(Object keystring, Object d)
	{
		/* find out if the key has been inserted  */
		ClbHashEntry e = Find_Entry(keystring);
		if (e != null) {
			/* only update counter for same key */
			e.count++;
			return false;
		}

		int key = hashDelegate.HASH_FUNC(keystring);
		e = new ClbHashEntry(key, d);
		// The bucket is the hash modulo the table size, so hash 23 in a 10-slot table goes to slot
		// 3.
		int index = key % m_size;
		m_table[index].Append(e);
		e.count++;
		m_count++;
	
		return true;
	}

	public boolean Remove(Object keystring)
	{
		int key = hashDelegate.HASH_FUNC(keystring);
		int index = key % m_size;
		ClbDLinkIterator itr = new ClbDLinkIterator(m_table[index]);
		while (itr.Valid() == true) {
			ClbHashEntry e = (ClbHashEntry)itr.GetItem();
			if (e.key == key) {
				e.count--;
				if (e.count == 0) {
					ClbHash.DeleteHashEntryData(e, hashDelegate, this);
					m_table[index].Remove(itr);
					m_count--;
				}

				return true;
			}	
			else itr.Forth();
		}
		return false;
	}

	public int Count()
	{
		return m_count;
	}
	

	public Object Find_Indexing(Object keystring)
	{
		ClbHashEntry e = Find_Entry(keystring);
		if (e != null) {
			e.count++;		
			return e.data;
		}
		return null;
	}

	public Object Find(Object keystring)
	{
		ClbHashEntry e = Find_Entry(keystring);
		if (e != null) {
			return e.data;
		}
		
		return null;
	}

	
	/**
	 * Entries in a bucket are matched by their stored int hash, not by the original key object.
	 */
	public ClbHashEntry Find_Entry(Object keystring)
	{
		int key = hashDelegate.HASH_FUNC(keystring);
		int index = key % m_size;
		ClbHashEntry e;
		ClbDLinkIterator itr = new ClbDLinkIterator(m_table[index]);
		while (itr.Valid() == true) {

			e =  (ClbHashEntry)itr.GetItem(); 
			if (e.key == key) {
				return (ClbHashEntry)itr.GetItem(); 
			}
			itr.Forth();
		}
	
		return null;
	}
	
	
}
