/*
 * Declares no fields or methods and extends only Object, so it carries no data.
 */
package com.plugin.presenter.model.entity.response;

public class QueryBorrowRuleResBean  {
}
