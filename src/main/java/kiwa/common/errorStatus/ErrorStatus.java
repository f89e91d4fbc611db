/*
 * Three-level status (normal, warning, error) with a display name and two combiners: logicalOR
 * keeps the better of two values and logicalAND keeps the worse.
 */
package kiwa.common.errorStatus;

public enum ErrorStatus {
	NORMAL("Normal"), WARN("Warning"), ERROR("Error");
	
	protected String name;
	
	private ErrorStatus(String name) {
		this.name = name;
	}
	
	public String toString() {
		return getName();
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Example: logicalOR(WARN, ERROR) gives WARN; two nulls fall through to ERROR.
	 */
	public static ErrorStatus logicalOR(ErrorStatus a, ErrorStatus b) {
		if(a==NORMAL || b==NORMAL) return NORMAL;
		if(a==WARN || b==WARN) return WARN;
		return ERROR;
	}

	/**
	 * Example: logicalAND(NORMAL, WARN) gives WARN; two nulls fall through to NORMAL.
	 */
	public static ErrorStatus logicalAND(ErrorStatus a, ErrorStatus b) {
		if(a==ERROR || b==ERROR) return ERROR;
		if(a==WARN || b==WARN) return WARN;
		return NORMAL;
	}

}
