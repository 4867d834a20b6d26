/* Stand-in for the kernel's API, which no registry serves: only what the endpoints call. */
package org.dorvitor.module.standard.endpoint;

import org.dorvitor.layer0.nkf.INKFRequestContext;

/** The base class of an accessor: the kernel calls onSource to answer a SOURCE request. */
public abstract class StandardAccessorImpl
{
	public abstract void onSource(INKFRequestContext aContext) throws Exception;
}
