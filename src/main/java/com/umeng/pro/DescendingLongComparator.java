package com.umeng.pro;

import java.util.Comparator;

public   final class DescendingLongComparator implements Comparator{
		
		@Override
		public   int compare(Object first, Object second) {
		int result=0;
		SortableEntry n1 = (SortableEntry)first;
		SortableEntry n2 = (SortableEntry)second;
		// Larger keys sort first: for 5 and 9, 9.compareTo(5) > 0. A null left key gives -1 (0 when
		// both keys are null), and otherwise a null right key gives 1.
		Long i1 = n1.sortKey;//desc
		if(i1==null){
			result=(n2.sortKey==null)?0:-1;
		}else{
			Long i2 = n2.sortKey;
			if (i2 == null) {
				result=1;
			}else{
				result=i2.compareTo(i1);
			}
		}
		return result;
		}
	}
