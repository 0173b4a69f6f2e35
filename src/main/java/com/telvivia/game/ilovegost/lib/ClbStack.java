/*
 * Fixed-capacity stack on an array, with topIndex -1 when empty. Push silently drops items once
 * full, Pop and Peek return null when empty, and PeekIndex reads from the bottom (0 is the oldest)
 * and returns null above the top.
 */
package com.telvivia.game.ilovegost.lib;

public class ClbStack
{
	public Object[] items;
	public int itemMaxNum;
	public int topIndex;
	
	public ClbStack(int maxCount)
	{
		itemMaxNum = maxCount;
		topIndex = -1;
		items = new Object[maxCount];
	}
	
	public void Push(Object item)
	{
		if ((topIndex + 1) == itemMaxNum) {
			return ;
		}
		
		items[++topIndex] = item;		
	}
	
	public Object Pop()
	{
		if(topIndex < 0) 
			return null;
		
		return items[topIndex--];		
	}
	
	public Object Peek()
	{
		if(topIndex < 0)
			return null;
		
		return items[topIndex];		
	}
	
	public Object PeekIndex(int index)
	{
		if(index <= topIndex)		
			return items[index];
		
		return null;
	}
	
	public int GetCount()
	{
		return topIndex + 1;
	}
	
	public boolean Empty()
	{
		return (topIndex < 0);
	}
	
	public boolean Full()
	{
		return ((topIndex + 1) == itemMaxNum);
	}
}
