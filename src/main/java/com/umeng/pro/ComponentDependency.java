/*
 * Value object for a dependency on an interface. type 0 is optional, 1 is required and 2 is a set;
 * directFlag is shown as direct=true when it is 0. Equality and hashing use all three fields, and
 * the class is compared by identity.
 */
package com.umeng.pro;

public final class ComponentDependency
{
    public final int directFlag;
    public final Class<?> anInterface;
    public final int type;
    
    public ComponentDependency(final Class<?> clazz, final int type, final int directFlag) {
        AdDisplayHelper.checkNotNull(clazz, "Null dependency anInterface.");
        this.anInterface = clazz;
        this.type = type;
        this.directFlag = directFlag;
    }
    
    /**
     * Both factories use directFlag 0, which toString reports as direct=true.
     */
    public static ComponentDependency optional(final Class<?> clazz) {
        return new ComponentDependency(clazz, 0, 0);
    }
    
    public static ComponentDependency required(final Class<?> clazz) {
        return new ComponentDependency(clazz, 1, 0);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o instanceof ComponentDependency) {
            final ComponentDependency dependency = (ComponentDependency)o;
            if (this.anInterface == dependency.anInterface && this.type == dependency.type && this.directFlag == dependency.directFlag) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Mixes the three fields with the multiplier 1000003 and XOR, so dependencies that are
        // equal under equals get equal hash codes.
        return ((this.anInterface.hashCode() ^ 1000003) * 1000003 ^ this.type) * 1000003 ^ this.directFlag;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("Dependency{anInterface=");
        sb.append(this.anInterface);
        sb.append(", type=");
        final int type = this.type;
        String str;
        // Any type other than 1 or 0 is printed as "set", although isSet only accepts 2.
        if (type == 1) {
            str = "required";
        }
        else if (type == 0) {
            str = "optional";
        }
        else {
            str = "set";
        }
        sb.append(str);
        sb.append(", direct=");
        sb.append(this.directFlag == 0);
        sb.append("}");
        return sb.toString();
    }
    
    public boolean isSet() {
        return this.type == 2;
    }
}
