/*
 * Nesting scope for a streaming reader: each scope owns at most one cached child, reused by
 * beginArray and beginObject, and end returns to the parent. Type 1 marks arrays and 2 objects; in
 * an object writeName and nextToken alternate, with hasValue set by a written name and cleared by
 * the next token, while index counts entries starting from -1.
 */
package com.umeng.pro;

public class ReaderScope extends StreamScope {
  public Object value;
  public boolean hasValue;
  public final ReaderScope parent;
  public DuplicateDetector state;
  public ReaderScope child;
  public String fieldName;
  public ReaderScope(int ty,ReaderScope readerScope,DuplicateDetector state1){
	  this.type=ty;
	  this.parent=readerScope;
	  this.state=state1;
	  this.index=-1;
  }
  public ReaderScope end(){
		this.value=null;
		return this.parent;
  }
 @Override
 public  final  String getFieldName(){
	 return fieldName;
  }
  public ReaderScope reset(int paramInt)
  {
    this.type = paramInt;
    this.index = -1;
    this.fieldName = null;
    this.hasValue = false;
    this.value = null;
    DuplicateDetector detector = this.state;
    if (detector != null)
    {
      detector.firstName = null;
      detector.secondName = null;
      detector.seenNames = null;
    }
    return this;
  }
  public ReaderScope beginArray()
  {
    ReaderScope localReaderScope = this.child;
    DuplicateDetector childDetector = null;
    DuplicateDetector detector;
    if (localReaderScope == null)
    {
      detector = this.state;
      if (detector != null) {
        childDetector = detector.child();
      }
      this.child = new ReaderScope(1,this,childDetector);
      return this.child;
    }
    // Reusing the child wipes its name, value, index and duplicate-detector names, so the previous
    // child scope must be finished before another begins; beginObject reuses it the same way.
    localReaderScope.reset(1);
    return this.child;
  }
  
  public ReaderScope beginObject()
  {
    ReaderScope localReaderScope = this.child;
    DuplicateDetector childDetector = null;
    DuplicateDetector detector;
    if (localReaderScope == null)
    {
      detector = this.state;
      if (detector != null) {
        childDetector = detector.child();
      }
      this.child = new ReaderScope(2,this,childDetector);
      return this.child;
    }
    localReaderScope.reset(2);
    return this.child;
  }
  /**
   * An object scope without a pending name returns 5, and with one clears it and returns 2. An
   * array scope returns 0 for its first element and 1 afterwards (index -1, then 0). Any other
   * type returns 0 on its first call and 3 afterwards.
   */
  public int nextToken()
  {
	  int result=3;
    if (this.type == 2)
    {
      if (!this.hasValue) {
         return 5;
    
      }
      this.hasValue = false;
       this.index+=1;
       result=2;
       return result;
    }
    if (this.type == 1) {
      result=this.index++;
       return result>=0?1:0;
    }
    this.index+=1;
    if (this.index == 0) {
      result=0;
      return result;
    }
      result=3;
      return result;
  }
  public int writeName(String name)
		    throws StreamProcessingException
		  {
		    // Example: in a fresh object, writeName("a") returns 0, nextToken moves index to 0,
		    // then writeName("b") returns 1; a second name without a nextToken in between returns
		    // 4.
		    if ((this.type != 2) || (this.hasValue)) {
		      return 4;
		    }
		    this.hasValue = true;
		    this.fieldName = name;
		    DuplicateDetector detector = this.state;
		    if ((detector != null) && (detector.isDuplicate(name)))
		    {
		      name = CommonUtils.concat("Duplicate field '", name, "'");
		      Object owner = detector.source;
		      if ((owner instanceof StreamParser)) {
		        owner = (StreamParser)owner;
		      } else {
		        owner = null;
		      }
		      throw new StreamParseException(name, (StreamParser)owner);
		    }
		    return this.index >= 0 ? 1 : 0;
		  }
}
