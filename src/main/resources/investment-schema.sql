-- Tables and views of the government-investment module.
create table GFM_INV_INFO (id number(19) primary key, main_id number(19), bill_id number(19) default 0,
  trans_bill_id number(19) default 0, rcid number(19), prj_code varchar2(60), inv_code varchar2(60),
  admdivcode varchar2(20), cons_type_id number(9), pro_affix varchar2(400), is_deleted number(1) default 0);
create table GFM_INV_INFO_CHANGE_TASK (id number(19), main_id number(19), bill_id number(19), trans_bill_id number(19),
  rcid number(19), prj_code varchar2(60), inv_code varchar2(60), admdivcode varchar2(20), cons_type_id number(9),
  pro_affix varchar2(400), ver_no number(19));

create table GFM_INV_CONTRACT (id number(19) primary key, main_id number(19), bill_id number(19),
  trans_bill_id number(19), rcid number(19), prj_code varchar2(60), code varchar2(60), name varchar2(200),
  out_id varchar2(40), voucherno varchar2(40), inv_code varchar2(60), admdivcode varchar2(20),
  contract_amount number(18,2), contract_affix varchar2(400), pay_amount number(18,2) default 0,
  paying_amount number(18,2) default 0, is_deleted number(1) default 0, create_date date, create_user number(19),
  last_op_date date, last_op_user number(19), last_op_user_name varchar2(60));

create table GFM_INV_LINKMAN (id number(19) primary key, main_id number(19), bill_id number(19), prj_code varchar2(60),
  contact_name varchar2(60), fixed_phone varchar2(30), mobile_phone varchar2(30), is_deleted number(1) default 0);

create table GFM_INV_PAY_REQUEST (id number(19) primary key, bill_id number(19), trans_bill_id number(19),
  main_id number(19), prj_code varchar2(60), inv_code varchar2(60), admdivcode varchar2(20), contract_id varchar2(40),
  contract_code varchar2(60), out_id varchar2(40), pfs_amount number(18,2), pfs_amount_bgt number(18,2),
  pfs_amount_inv number(18,2), remark varchar2(400), is_deleted number(1) default 0, create_date date,
  create_user number(19), last_op_date date, last_op_user number(19), last_op_user_name varchar2(60));
create table GFM_INV_PAY_CONTRACT_DETAIL (id number(19) primary key, bill_id number(19),
  contract_id number(19), prj_code varchar2(60), apply_amount number(18,2), confirm_amount number(18,2), pay_remark varchar2(400),
  is_deleted number(1) default 0, create_date date, create_user number(19), last_op_date date,
  last_op_user number(19), last_op_user_name varchar2(60));

-- outside project code -> inner project id
create table GFM_INV_RELATION_OUT (out_code varchar2(60), in_code varchar2(40), in_ps_agency_id number(19),
  ele_hold1_id number(19), ele_hold2_id number(19), ele_hold3_id number(19), ele_hold4_id number(19),
  ele_hold5_id number(19), ele_hold6_id number(19), ele_hold7_id number(19), ele_hold8_id number(19),
  ele_hold9_id number(19), ele_hold10_id number(19), c_fifld1 varchar2(200), c_fifld2 varchar2(200),
  c_fifld3 varchar2(200), c_fifld4 varchar2(200), c_fifld5 varchar2(200));
create view VW_GFM_INV_RELATION_MAIN as select r.*, o.admdivcode from GFM_INV_RELATION_OUT r
  left join gfm_inv_info_out o on o.inv_code = r.out_code;

-- backups of the outside rows taken in
create table gfm_inv_info_task (inv_code varchar2(60), inv_info_id varchar2(40), inv_name varchar2(200),
  inv_prj_type_id number(9), approved_area number(18,2), budget_amount number(18,2), investment_amount number(18,2),
  investment_amount_demolition number(18,2), investment_amount_civil number(18,2),
  investment_amount_equipment number(18,2), investment_amount_installation number(18,2),
  investment_amount_other number(18,2), audit_doc_no varchar2(100), cons_type_id number(9),
  plan_permit_no varchar2(100), construction_permit_no varchar2(100), start_date date, end_date date,
  real_start_date date, real_end_date date, inv_content varchar2(400), inv_remark varchar2(400),
  plan_budget_amount number(18,2), finacing_amount number(18,2), finacing_amount_finance number(18,2),
  finacing_amount_toloan number(18,2), finacing_amount_town number(18,2), finacing_amount_higher number(18,2),
  finacing_amount_captial number(18,2), finacing_amount_assets number(18,2), finacing_amount_other number(18,2),
  last_op_user number(19), last_op_date date, create_date date, set_year number(4), pro_affix varchar2(400),
  pro_status number(2), operation_type number(2));
create table gfm_inv_contract_task (out_id varchar2(40), inv_code varchar2(60), name varchar2(200),
  party_a varchar2(200), party_b varchar2(200), sign_date date, contract_amount number(18,2),
  base_bid_amount number(18,2), audit_amount number(18,2), contract_content varchar2(400), inv_info_id varchar2(40),
  last_op_user number(19), last_op_date date, create_date date, set_year number(4),
  earnest_contract_content varchar2(400), source_contract_code varchar2(60), contract_affix varchar2(400),
  pro_status number(2), operation_type number(2));
create table gfm_inv_pay_request_task (out_id varchar2(40), inv_code varchar2(60), contract_id varchar2(40),
  inv_info_id varchar2(40), pfs_amount_bgt number(18,2), pfs_amount_inv number(18,2), pfs_amount_quota number(18,2),
  pfs_amount_financial number(18,2), schedule number(2), last_op_user number(19), last_op_date date,
  create_date date, set_year number(4), pro_status number(2), operation_type number(2));
create table GFM_INV_PS_PFS_TASK (out_id varchar2(40), inv_code varchar2(60), inv_info_id varchar2(40),
  inv_name varchar2(200), finacing_amount number(18,2), finacing_amount_finance number(18,2),
  finacing_amount_toloan number(18,2), finacing_amount_town number(18,2), finacing_amount_higher number(18,2),
  finacing_amount_captial number(18,2), finacing_amount_assets number(18,2), finacing_amount_other number(18,2),
  finacing_amount_plan number(18,2), finacing_amount_finance_plan number(18,2),
  finacing_amount_to_loan_plan number(18,2), finacing_amount_town_plan number(18,2),
  finacing_amount_higher_plan number(18,2), finacing_amount_captial_plan number(18,2),
  finacing_amount_assets_plan number(18,2), finacing_amount_other_plan number(18,2), financing_company_id number(19),
  last_op_user number(19), last_op_date date, create_date date, set_year number(4), pro_status varchar2(10),
  operation_type number(2));
